/*
 * String constants naming the USER table and its columns, including login and password.
 */
package com.rennorel.lyvraison.interfaces;

public interface IUser {
	public static final String TABLE_NAME = "USER";
	public static final String FIELD_ID = "idUSER";
	/**
	 * idEtablissement, unlike the etablissement_id_etablissement columns in IOrder and
	 * IEtablissement.
	 */
	public static final String FIELD_ID_ETABLISSEMENT = "idEtablissement";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_LOGIN = "login";
	public static final String FIELD_PASSWORD = "user_password";
	public static final String FIELD_DESCRIPTION = "description";
}
