/*
 * Reads one article_description row into a bean holding an image path, small and large image URLs,
 * a text and a description. get returns null when no row matches. Article.map and Category.map
 * call it with their description foreign key. create writes nothing and returns null, and the
 * setters change only the in-memory object.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IArticleDescription;

import exceptions.TktmException;

public class ArticleDescription implements IOrderEatGerm, IArticleDescription {

	private int id;
	private String imagePath;
	private String urlSmallImage;
	private String urlLargeImage;
	private String text;
	private String description;

	@Override
    public IOrderEatGerm create(final IOrderEatGerm oeg) throws TktmException, Throwable {
		return null;
	}

	public static ArticleDescription get(final int id)throws Throwable{
		final String req = "SELECT * from article_description where idArticle_description="+id;
		final Xmap rs = DataBaseConnection.execute(req,false);
		if(rs.next()){
			return map(rs);
		}
		return null;
	}

	/**
	 * Reads columns only and issues no further queries.
	 */
	private static ArticleDescription map(final Xmap rs) {
		final ArticleDescription articleDescription =new ArticleDescription();
		articleDescription.setId(rs.getInt("idArticle_description"));
		articleDescription.setImagePath(rs.getString("image_path"));
		// The largeImage column goes into urlLargeImage and smallImage into urlSmallImage.
		// Swapping these two lines would swap the images.
		articleDescription.setUrlLargeImage(rs.getString("largeImage"));
		articleDescription.setUrlSmallImage(rs.getString("smallImage"));
		articleDescription.setText(rs.getString("text"));
		articleDescription.setDescription(rs.getString("description"));
		return articleDescription;
	}

	public int getId() {
		return this.id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public String getImagePath() {
		return this.imagePath;
	}

	public void setImagePath(final String imagePath) {
		this.imagePath = imagePath;
	}

	public String getText() {
		return this.text;
	}

	public void setText(final String text) {
		this.text = text;
	}

	public String getUrlSmallImage() {
		return this.urlSmallImage;
	}

	public void setUrlSmallImage(final String urlSmallImage) {
		this.urlSmallImage = urlSmallImage;
	}

	public String getUrlLargeImage() {
		return this.urlLargeImage;
	}

	public void setUrlLargeImage(final String urlLargeImage) {
		this.urlLargeImage = urlLargeImage;
	}

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

}
