/*
 * String constants naming the client_phone table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IPhones {

	public static final String TABLE_NAME = "client_phone";
	public static final String FIELD_ID = "idclient_phone";
	public static final String FIELD_PHONE_ID_CLIENT = "client_idclient";
	public static final String FIELD_PHONE_TYPE = "phone_type";
	public static final String FIELD_VALUE = "phone_value";
	
}
