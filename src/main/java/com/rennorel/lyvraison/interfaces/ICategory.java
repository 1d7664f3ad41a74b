/*
 * String constants for two tables, category and category_children, and their columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface ICategory {
	public static final String TABLE_NAME = "category";
	public static final String TABLE_NAME_CHILDREN = "category_children";
	public static final String FIELD_ID = "idcategory";
	/**
	 * idParent and FIELD_ID_CATEGORY_PARENT's idCategory_Parent are two distinct strings; use the
	 * one that the queried table has.
	 */
	public static final String FIELD_PARENT = "idParent";
	public static final String FIELD_NAME = "name";
	/**
	 * Same string as IArticle.FIELD_TAXE_ID.
	 */
	public static final String FIELD_ID_TAXE= "taxe_idtaxe";
	public static final String FIELD_PRICE= "price";
	public static final String FIELD_ID_THEME ="theme_idtheme";
	public static final String FIELD_ID_DESCRIPTION = "Article_description_idArticle_description";
	public static final String FIELD_ID_CATEGORY_PARENT ="idCategory_Parent";
	public static final String FIELD_ID_CATEGORY_CHILDREN = "idCategory_Children";
}
