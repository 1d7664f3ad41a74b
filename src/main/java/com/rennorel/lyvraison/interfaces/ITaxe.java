/*
 * String constants naming the taxe table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface ITaxe {
	public static final String TABLE_NAME= "taxe";
	public static final String FIELD_ID= "idtaxe";
	public static final String FIELD_VALUE= "value";
	public static final String FIELD_COMMENT = "comment";
}
