/*
 * String constants for the etablissement table and the user_etablissement table, with the columns
 * of each.
 */
package com.rennorel.lyvraison.interfaces;

public interface IEtablissement {
	public static final String TABLE_NAME = "etablissement";
	public static final String TABLE_USER_ETABLISSEMENT_NAME = "user_etablissement";
	/**
	 * The two FIELD_USER_ETABLISSEMENT constants carry the second table's name as a prefix. The
	 * constants from FIELD_ID onward follow the first table.
	 */
	public static final String FIELD_USER_ETABLISSEMENT_ID_USER = "user_id_user";
	public static final String FIELD_USER_ETABLISSEMENT_ID_ETABLISSEMEBT = "etablissement_id_etablissement";
	public static final String FIELD_ID = "idetablissement";
	public static final String FIELD_NAME = "etablissementName";
	public static final String FIELD_SIREN = "Siren";
	public static final String FIELD_TVAI = "TVAI";
	public static final String FIELD_IMAGE_PATH = "imagePath";
	public static final String FIELD_SMALL_IMAGE_PATH = "smallImagePath";
	public static final String FIELD_ADDRESS = "Address";
	public static final String FIELD_TEL = "tel";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_LOGIN = "LOGIN";
	/**
	 * Same user_password string as IUser.FIELD_PASSWORD.
	 */
	public static final String FIELD_PASSWORD = "user_password";
	public static final String FIELD_AUTO_REFRESH = "autoRefresh";
}
