/*
 * String constants naming the orders table and its columns. The columns cover links to a user, an
 * etablissement, a client and a driver, several time columns, the amount, stat, comment and an
 * internal order id.
 */
package com.rennorel.lyvraison.interfaces;

public interface IOrder {
	public static final String TABLE_NAME = "orders";
	public static final String FIELD_ID = "idorder";
	public static final String FIELD_USER_ID = "user_iduser";
	/**
	 * Same string as IEtablissement.FIELD_USER_ETABLISSEMENT_ID_ETABLISSEMEBT.
	 */
	public static final String FIELD_ETABLISSEMENNT_ID = "etablissement_id_etablissement";
	public static final String FIELD_CLIENT_ID = "client_idclient";
	public static final String FIELD_DRIVER_ID = "driver_iddriver";
	public static final String FIELD_ORDER_TIME = "orderTime";
	public static final String FIELD_DELIVERY_TIME = "deliveryTime";
	public static final String FIELD_DELIVERED_TIME = "delivredTime";
	public static final String FIELD_OUT_DELIVERY_TIME = "outForDeliveryTime";
	public static final String FIELD_PACKAGING_TIME = "packagingTime";
	public static final String FIELD_AMOUNT = "amount";
	public static final String FIELD_STAT = "stat";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_INTERNAL_ORDER_ID = "internalOrderID";
	
}
