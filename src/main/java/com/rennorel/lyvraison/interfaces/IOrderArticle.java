/*
 * String constants naming the order_has_article table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IOrderArticle {
	public static final String TABLE_NAME = "order_has_article";
	public static final String FIELD_ID = "idOrderArticle";
	public static final String FIELD_ID_ORDER = "order_idorder";
	public static final String FIELD_ID_ARTICLE = "Article_idArticle";
	public static final String FIELD_ID_TAXE = "Article_taxe_idtaxe";
	public static final String FIELD_COUNT = "count";
	public static final String FIELD_COMMENT = "comment";
	/**
	 * Same price string as IArticle.FIELD_PRICE, but a column of this table.
	 */
	public static final String FIELD_PRICE = "price";
}
