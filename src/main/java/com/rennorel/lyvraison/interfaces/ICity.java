/*
 * String constants naming the city table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface ICity {
	public static final String TABLE_NAME = "city";
	public static final String FIELD_ID = "idcity";
	public static final String FIELD_NAME = "city_name";
	public static final String FIELD_DEPARTEMENT = "departement";
	/**
	 * Same string as IOrder.FIELD_DELIVERY_TIME, so a join selecting both needs table-qualified
	 * names.
	 */
	public static final String FIELD_DELIVERY_TIME = "deliveryTime";
}
