/*
 * String constants naming the payement table and its columns, including an active flag and two
 * image path columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IPayment {
	public static final String TABLE_NAME = "payement";
	public static final String FIELD_ID = "idpayement";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_OTHER_KEY_NAME = "otherKeys";
	public static final String FIELD_ISACTIF = "isActif";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_IMAGE_PATH = "image_path";
	public static final String FIELD_SMALL_IMAGE_PATH = "small_image_path";


}
