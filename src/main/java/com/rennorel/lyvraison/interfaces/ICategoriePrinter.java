/*
 * String constants naming the categorie_printer table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface ICategoriePrinter {
	public static final String TABLE_NAME = "categorie_printer";
	public static final String FIELD_ID = "idcategoriePrinter";
	public static final String FIELD_ID_Categorie = "categorie_categorieid";
	public static final String FIELD_GroupName = "groupeName";
	public static final String FIELD_PRINTERNAME = "printerName";
	public static final String FIELD_IMAGE_PATH = "imagePath";
	public static final String FIELD_ORDER_STAT = "orderstat";
	/**
	 * Same string as IDriver.FIELD_ISACTIF and IPayment.FIELD_ISACTIF.
	 */
	public static final String FIELD_ISACTIF = "isActif";
}
