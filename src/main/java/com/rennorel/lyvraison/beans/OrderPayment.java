/*
 * Links an order to the payment methods used on it and the amount paid with each, stored as rows
 * of order_has_payement. The payments and amounts lists run in parallel, so the amount at index i
 * belongs to the payment at index i. create writes one row per payment. get(orderID) reads every
 * row of an order through map and keeps the result in the static orders map until delete removes
 * both the rows and the entry.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IOrderPayment;

import exceptions.TktmException;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderPayment implements IOrderEatGerm,IOrderPayment {

    private Order order;
    /**
     * Kept in step with amounts: payments.get(i) was paid with amounts.get(i).
     */
    private ArrayList<Payement> payments;
    private ArrayList<Double> amounts;
    // Cache of loaded order payments, keyed by order id
    public static HashMap<Integer, OrderPayment> orders = new HashMap<>();

    public OrderPayment() {
        super();
        payments = new ArrayList<>();
        amounts = new ArrayList<>();
    }

    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
        String req = null;
        OrderPayment orderPayment = (OrderPayment) oeg;
        int i = 0;
        // The counter i pairs each payment with its amount, so amounts needs at least as many
        // entries as payments or get(i) throws IndexOutOfBoundsException. With no payments nothing
        // is written.
        for (Payement p : orderPayment.getPayments()) {
            req = "insert into order_has_payement(order_idorder,payement_idpayement,amount ) VALUES(?,?,?)";

            DataBaseConnection.executePreparedInsert(req, new Object[]{
                orderPayment.getOrder().getIdOrder(),
                p.getId(),
                orderPayment.getAmounts().get(i++)});
        }
        // The orders map is not updated here, so an entry cached before this insert still lacks
        // the new rows.
        return orderPayment;
    }

    /** Reads past the cache and leaves it as it is. */
    public static OrderPayment get(int orderID, int idPayment) throws Throwable {
        String req = "SELECT * from order_has_payement where order_idorder="
                + orderID + " and "
                + "payement_idpayement" + "=" + idPayment ;
        Xmap rs = DataBaseConnection.execute(req, false);
        return map(rs);
    }
    /**
     * Only the first row sets the order, and each row adds its payment and amount together. For
     * example, rows (payment 3, 12.5) and (payment 5, 7.0) give payments [3, 5] and amounts [12.5,
     * 7.0]. With no rows the result has a null order and empty lists.
     */
    private static OrderPayment map(Xmap rs) throws Throwable {
        OrderPayment orderPayment = new OrderPayment();
        if (rs.next()) {
            orderPayment.setOrder(Order.get(rs.getInt("order_idorder")));
            orderPayment.addPayment(Payement.get(rs.getInt("payement_idpayement")));
            orderPayment.addAmount(rs.getDouble("amount"));
        }
        while (rs.next()) {
            orderPayment.addPayment(Payement.get(rs.getInt("payement_idpayement")));
            orderPayment.addAmount(rs.getDouble("amount"));
        }
        return orderPayment;
    }
    public static OrderPayment get(int orderID) throws Throwable {

        // A hit returns the shared cached object, so changes one caller makes are seen by the
        // next. An order with no rows is cached too, as an empty OrderPayment.
        if (orders.containsKey(orderID)) {
            return orders.get(orderID);
        }
        String req = "SELECT * from order_has_payement where order_idorder=" + orderID;
        Xmap rs = DataBaseConnection.execute(req, false);
        orders.put(orderID, map(rs));
        return orders.get(orderID);

    }

    public void addPayment(Payement payement) {
        if (payments == null) {
            payments = new ArrayList<Payement>();
        }
        this.payments.add(payement);
    }

    public static void delete(int orderID) throws Throwable {
        String req = "DELETE from order_has_payement where order_idorder=" + orderID;
        DataBaseConnection.executeInsert(req);
        orders.remove(orderID);
    }
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public ArrayList<Payement> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payement> payments) {
        this.payments = payments;
    }

    public void setPayment(Payement payement) {
        payments = new ArrayList<>();
        payments.add(payement);
    }

    public ArrayList<Double> getAmounts() {
        return amounts;
    }

    public void addAmount(double amount) {
        amounts.add(amount);
    }

    public void setAmount(double amount) {
        this.amounts = new ArrayList<Double>();
        this.amounts.add(amount);
    }
}
