/*
 * String constants naming the article_description table and its description, text and image
 * columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IArticleDescription {

	public static final String TABLE_NAME = "article_description";
	public static final String FIELD_ID = "idArticle_description";
	public static final String FIELD_IMAGE_PATH = "image_path";
	public static final String FIELD_URL_SMALL_IMAGE = "smallImage";
	public static final String FIELD_URL_LARGE_IMAGE = "largeImage";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_TEXT = "text";
}
