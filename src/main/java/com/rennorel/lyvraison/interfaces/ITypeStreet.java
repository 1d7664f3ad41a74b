/*
 * String constants for type_street; FIELD_NAME's column is value.
 */
package com.rennorel.lyvraison.interfaces;

public interface ITypeStreet {
	public static final String TABLE_NAME = "type_street";
	public static final String FIELD_ID = "idtypestreet";
	public static final String FIELD_NAME = "value";
}
