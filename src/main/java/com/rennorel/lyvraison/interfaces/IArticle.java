/*
 * String constants naming the article table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IArticle {

	public static final String TABLE_NAME = "article";
	public static final String FIELD_ID = "idarticle";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_PRICE = "price";
	public static final String FIELD_CATEGORIE_ID = "categorie_idcategorie";
	/**
	 * Built as <table>_<id column>: article_description plus IArticleDescription.FIELD_ID, just as
	 * taxe_idtaxe joins ITaxe's table and id.
	 */
	public static final String FIELD_ARTICLE_DESCRIPTION_ID = "article_description_idArticle_description";
	public static final String FIELD_TAXE_ID = "taxe_idtaxe";
	public static final String FIELD_ACTIF = "actif";
	
}
