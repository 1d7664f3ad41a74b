/*
 * String constants naming the Driver_payement table and its columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IDriverPayement {
	public static final String TABLE_NAME = "Driver_payement";
	public static final String FIELD_ID = "idDriverPayement";
	/**
	 * Same order_idorder string as IOrderArticle.FIELD_ID_ORDER and IOrderPayment.FIELD_ID_ORDER.
	 */
	public static final String FIELD_ORDER_ID = "order_idorder";
	public static final String FIELD_DRIVER_ID = "driver_idriver";
	public static final String FIELD_AMOUNT = "amount";
	public static final String FIELD_PAYMENT_DATE = "payementDate";
	public static final String FIELD_DESCRIPTION =  "description";
	
}
