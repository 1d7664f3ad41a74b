/*
 * String constants for order_has_payement, which declares no id constant of its own, only the
 * order id, payment id and amount columns.
 */
package com.rennorel.lyvraison.interfaces;

public interface IOrderPayment {
	public static final String TABLE_NAME = "order_has_payement";
	public static final String FIELD_ID_ORDER = "order_idorder";
	public static final String FIELD_ID_PAYMENT = "payement_idpayement";
	public static final String FIELD_AMOUNT = "amount";

}
