/*
 * String constants naming the Driver table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IDriver {
	public static final String TABLE_NAME = "Driver";
	public static final String FIELD_ID = "iddriver";
	public static final String FIELD_NAME = "Drivername";
	public static final String FIELD_LASTNAME = "DriverLastname";
	public static final String FIELD_TEL = "TelNumber";
	public static final String FIELD_START_DATE = "startDate";
	public static final String FIELD_IMAGE_PATH = "imagePath";
	public static final String FIELD_ISACTIF = "isActif";
}
