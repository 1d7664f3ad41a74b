/*
 * String constants naming the client table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IClient {
	public static final String TABLE_NAME = "client";
	public static final String FIELD_ID = "idclient";
	/**
	 * name and comment also occur in other tables, such as article and address, so joins must
	 * qualify them.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_LASTNAME = "lastname";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_FID_POINTS = "fidPoints";
	public static final String FIELD_ORDER_COUNT = "commandeCount";
	public static final String FIELD_CREATION_DATE = "creation_date";
	public static final String FIELD_LASTORDER_DATE = "lastOrder_date";
	public static final String FIELD_COMMENT = "comment";
}
