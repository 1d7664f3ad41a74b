/*
 * Reads product categories from the category table and the category_children link table, as
 * Product subclasses flagged as non-articles. getAllParents lists root categories ordered by the
 * ordre column, and getChildrens follows link rows from a parent id. loadAticles fills this
 * category's active articles through Article.map. map resolves the parent, tax and description by
 * id, so mapping one category also loads its whole chain of parents. create returns its argument
 * unchanged and writes nothing.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.ICategory;

import java.util.ArrayList;

public class Category extends Product implements IOrderEatGerm, ICategory
{

	private Category parent;

	/**
	 * Nothing in this class fills this list except setCategories; it stays null otherwise.
	 */
	private ArrayList<Category> categories;

	/**
	 * Null until loadAticles runs.
	 */
	private ArrayList<Article> articles;

	public Category()
	{
		setIsArticle(false);
	}

	@Override
    public IOrderEatGerm create(final IOrderEatGerm oeg)
	{
		final Category cat = (Category) oeg;

		return cat;
	}

	/**
	 * Returns the categories that are not the child of another category.
	 */
	public static ArrayList<Category> getAllParents() throws Throwable
	{
		final ArrayList<Category> categories = new ArrayList<Category>();
		// A root is a category whose id never appears as idCategory_Children in the link table.
		final String req = "SELECT * from category where idcategory NOT IN ( select idCategory_Children from category_children) order by ordre";
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next()){
			categories.add(map(rs));
		}
		return categories;
	}

	/**
	 * Only calls create, which touches no table.
	 */
	public static void main(final String[] args)
	{
		new Category().create(new Category());

	}

	public static Category get(final int id) throws Throwable
	{
		final String req = "SELECT * from category where idcategory="+id;
		final Xmap rs = DataBaseConnection.execute(req,false);
		if(rs.next()){
			return map(rs);
		}
		return null;
	}

	private static Category map(final Xmap rs) throws Throwable
	{
	    final Category category = new Category();
		category.setId(rs.getInt("idcategory"));
		category.setName(rs.getString("name"));
		// Loads the parent through get, which maps it the same way, so the whole chain of parents
		// is loaded. The parent stays null once an idParent matches no row, and the chain must end
		// that way for the recursion to stop.
		category.setParent(Category.get(rs.getInt("idParent")));
		category.setPrice(rs.getDouble("price"));
        category.setTaxe(Taxe.get(rs.getInt("taxe_idtaxe")));
        category.setDescription(ArticleDescription.get(rs.getInt("Article_description_idArticle_description")));
		return category;
	}

	/**
	 * Runs one get per link row, in the order the rows come back. A link to a missing category
	 * adds null to the list.
	 */
	public static ArrayList<Category> getChildrens(final int idCategory) throws Throwable
	{
		final ArrayList<Category> categories = new ArrayList<Category>();
		final String req = "select * from category_children where idCategory_Parent="+idCategory;
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next()){
			categories.add(get(rs.getInt("idCategory_Children")));
		}
		return categories;
	}

	public void loadAticles() throws Throwable
	{
		this.articles = new ArrayList<Article>();
		// The qualifier comes from the class name: Article lowercased is "article", so the query
		// ends with "and article.actif=1".
		final String req = "select * from article where categorie_idcategorie="+getId()+" and "+Article.class.getSimpleName().toLowerCase()+"."+"actif"+"=1";
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next()){
			// The list was replaced just above, so a repeated call reloads the articles instead of
			// appending to the old list.
			this.articles.add(Article.map(rs));
		}
	}

	@Override
	public String getName()
	{
		return this.name;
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

	public Category getParent()
	{
		return this.parent;
	}

	public void setParent(final Category parent)
	{
		this.parent = parent;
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

	@Override
	public void setName(final String name)
	{
		this.name = name;
	}

    public ArrayList<Category> getCategories()
	{
		return this.categories;
	}

	public ArrayList<Article> getArticles()
	{
		return this.articles;
	}

	public void setCategories(final ArrayList<Category> categories)
	{
		this.categories = categories;
	}

	@Override
    public void setDescription(final ArticleDescription description)
	{
		this.description = description;

	}

	@Override
    public ArticleDescription getDescription()
	{
		return this.description;
	}

	@Override
	public String toString()
	{
	    return this.name;
	}

	@Override
	public void setTaxe(final Taxe taxe)
	{
		this.taxe = taxe;
	}

	@Override
    public Taxe getTaxe() {
        return this.taxe;
    }

}
