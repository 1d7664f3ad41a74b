/*
 * Loads stored orders from the orders table with parameterised selects and turns the first row of
 * a result into an Order. While mapping, it also loads the order's user, establishment and client
 * by their ids. The two static get methods differ only in their where clause; first checks whether
 * any row came back, and map copies the columns, keeping both dates as epoch milliseconds. After
 * loading, the object is only read through its getters.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IOrder;

import java.util.Date;

/**
 * A stored order of the orders table, with its user, establishment and client.
 */
public class Order implements IOrder {

	private int idOrder;
	private User user;
	private Etablissement etablissement;
	private Client client;
	private long orderTime;
	private long deliveryTime;
	private double amount;

	/**
	 * Returns null when no row has this id.
	 */
	public static Order get(int idOrder) throws Throwable {
		String req = "SELECT * FROM orders where idorder=?";
		return first(DataBaseConnection.executePreparedSelect(req, new Object[]{idOrder}, false));
	}

	/**
	 * The order a client placed at orderTime; null when there is none.
	 */
	public static Order get(int idClient, long orderTime) throws Throwable {
		String req = "SELECT * FROM orders where client_idclient=? and orderTime=?";
		// orderTime goes in as a Date so it binds to the stored date column; the where clause
		// tests equality, so only a row stored at that same instant matches.
		return first(DataBaseConnection.executePreparedSelect(req, new Object[]{idClient, new Date(orderTime)}, false));
	}

	/**
	 * Only the first row is read, so if several orders match, any later ones are ignored.
	 */
	private static Order first(Xmap rs) {
		if (rs.next()) {
			return map(rs);
		}
		return null;
	}

	/**
	 * Each row costs three further lookups, for user, establishment and client, each made by its
	 * id.
	 */
	private static Order map(Xmap rs) {
		Order order = new Order();
		order.idOrder = rs.getInt("idorder");
		order.user = User.getUser(rs.getInt("user_iduser"));
		order.etablissement = Etablissement.get(rs.getInt("etablissement_id_etablissement"));
		order.client = Client.getClient(rs.getInt("client_idclient"));
		// getTime turns the column into epoch milliseconds, the same form that get(int, long)
		// takes.
		order.orderTime = rs.getDate("orderTime").getTime();
		order.deliveryTime = rs.getDate("deliveryTime").getTime();
		order.amount = rs.getDouble("amount");
		return order;
	}

	public int getIdOrder() {
		return idOrder;
	}

	public User getUser() {
		return user;
	}

	public Etablissement getEtablissement() {
		return etablissement;
	}

	public Client getClient() {
		return client;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public long getDeliveryTime() {
		return deliveryTime;
	}

	public double getAmount() {
		return amount;
	}
}
