/*
 * Names the address table and its columns as string constants. An interface of constants lets code
 * write IAddress.FIELD_ID, so a renamed column changes in one place.
 */
package com.rennorel.lyvraison.interfaces;

public interface IAddress {
	public static final String TABLE_NAME = "address";
	public static final String FIELD_ID = "idaddress";
	/**
	 * Same string as IPhones.FIELD_PHONE_ID_CLIENT and IOrder.FIELD_CLIENT_ID.
	 */
	public static final String FIELD_ID_CLIENT = "client_idclient";
	public static final String FIELD_ID_CITY = "city_idcity";
	public static final String FIELD_ADDRESS_NAME = "address_name";
	public static final String FIELD_NUMBER = "NUMBER";
	public static final String FIELD_ID_STREET_TYPE = "idtype_street";
	public static final String FIELD_STREET_NAME = "street_name";
	public static final String FIELD_CODE1 = "code1";
	public static final String FIELD_CODE2 = "code2";
	public static final String FIELD_CODE3 = "code3";
	public static final String FIELD_BATIMENT = "batiment";
	public static final String FIELD_INTERPHONE = "interphone";
	public static final String FIELD_ESCALIER = "escalier";
	public static final String FIELD_ETAGE = "etage";
	public static final String FIELD_PORTE = "porte";
	public static final String FIELD_COMMENT = "comment";
}
