/*
 * Maps rows of the article table to Article beans, which extend Product and mark themselves as
 * articles in the constructor. get loads one row by id and getAll loads the rows whose actif
 * column is 1. map resolves the category, tax and description ids through each class's own get, so
 * every row costs several further queries. create writes nothing and returns null.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IArticle;

import exceptions.TktmException;

import java.util.ArrayList;

public class Article extends Product implements IOrderEatGerm, IArticle
{
	private Category category;

	public Article()
	{
		// Sets the Product flag to true so that code holding a Product can tell articles apart
		// from categories, which set it to false.
		setIsArticle(true);
	}

	@Override
    public IOrderEatGerm create(final IOrderEatGerm oeg) throws TktmException, Throwable
	{
		// No row is written; callers receive null.
		return null;
	}

	/**
	 * Returns null when no row matches; only the first row is mapped.
	 */
	public static Article get(final int id) throws Throwable
	{
		final String req = "SELECT * from article where idarticle="+id;
		final Xmap rs = DataBaseConnection.execute(req,false);
		if(rs.next())
		{
			return map(rs);
		}
		return null;

	}


	/**
	 * Returns the active articles.
	 */
	public static ArrayList<Article> getAll() throws Throwable
	{
		final ArrayList<Article> articles=new ArrayList<Article>();
		final String req = "SELECT * from article where actif=1";
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next())
		{
			articles.add(map(rs));
		}
		return articles;
	}

	/**
	 * Public because Category.loadAticles reuses it. Category.get also runs Category.map, which
	 * loads the category's parent chain as well.
	 */
	public static Article map(final Xmap rs) throws Throwable
	{
	    final Article article = new Article();
		article.setId(rs.getInt("idarticle"));
		article.setName(rs.getString("name"));
		article.setPrice(rs.getDouble("price"));
        article.setCategory(Category.get(rs.getInt("categorie_idcategorie")));
        article.setTaxe(Taxe.get(rs.getInt("taxe_idtaxe")));
        article.setDescription(ArticleDescription.get(rs.getInt("article_description_idArticle_description")));
        // A column value of 1 means active; any other value gives false.
        article.setActif(rs.getInt("actif")==1);
		return article;
	}

	@Override
	public int getId()
	{
		return this.id;
	}

	@Override
	public void setId(final int id)
	{
		this.id = id;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public void setName(final String name)
	{
		this.name = name;
	}

	@Override
	public double getPrice()
	{
		return this.price;
	}

	@Override
	public void setPrice(final double price)
	{
		this.price = price;
	}

	public Category getCategory()
	{
		return this.category;
	}

	public void setCategory(final Category category)
	{
		this.category = category;
	}

	@Override
	public ArticleDescription getDescription()
	{
		return this.description;
	}

	@Override
    public void setDescription(final ArticleDescription description)
	{
		this.description = description;
	}

	@Override
	public Taxe getTaxe()
	{
		return this.taxe;
	}

	@Override
	public void setTaxe(final Taxe taxe)
	{
		this.taxe = taxe;
	}
	
	@Override
	public String toString()
	{
	    return this.name;
	}

}
