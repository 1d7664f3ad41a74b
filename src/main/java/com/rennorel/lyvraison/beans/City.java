/*
 * Maps rows of the city table to City objects and back: get, gets and getByName run a query and
 * pass each row to map, while create inserts a City's name, postCode and deliveryTime and then
 * writes the id read back onto that same object. postCode travels through the departement column
 * both ways. Lookups return null, or an empty list, when no row matches.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.ICity;

import exceptions.TktmException;

import java.util.ArrayList;

public class City implements IOrderEatGerm, ICity {

	private int id;
	private String value;
	private int postCode;	
	private int deliveryTime;
	/**
	 * Lock object for the insert-then-read-id step in create; only its identity matters, never its
	 * text.
	 */
	private static String dbSynchronizer = new String("");

	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
		// The argument, not this, is the City inserted and given its id; any other IOrderEatGerm
		// makes this cast throw ClassCastException.
		City city = (City) oeg;
		Object[] values = new Object[3];
		String req = "insert into city(city_name,departement,deliveryTime) VALUES (?,?,?)";
		values[0] = city.getValue();
		// postCode is written to the departement column, which map reads back into postCode.
		values[1] = city.getPostCode();
		values[2] = city.getDeliveryTime();
		// The insert and the last-id lookup share one lock so the id read back follows this
		// insert. The lock is shared by every City object.
		synchronized (dbSynchronizer) {
			DataBaseConnection.executePreparedInsert(req, values);			
			int id = DatabaseTools.getLastInsertID("city", "idcity");
			city.setId(id);
		}

		return city;
	}

	/**
	 * Returns the first row for the id, or null when none exists.
	 */
	public static City get(int id) throws Throwable {
		String req = "SELECT * from city where idcity=" + id;
		Xmap rs = DataBaseConnection.execute(req, false);
		if (rs.next()) {
			return map(rs);
		}
		return null;
	}


	public static ArrayList<City> gets() throws Throwable {
		ArrayList<City> cities = new ArrayList<City>();
		String req = "SELECT * from city";
		Xmap rs = DataBaseConnection.execute(req, false);
		while (rs.next() ) {
			cities.add(map(rs));
		}
		return cities;
	}

	/**
	 * When several rows share the name, only the first one returned is mapped.
	 */
	public static City getByName(String name) throws Throwable {
		Object[] values = new Object[1];
		String req = "SELECT * from city where city_name=?";
		values[0] = name;
		Xmap rs = DataBaseConnection.executePreparedSelect(req, values, false);
		if (rs.next()) {
			return map(rs);
		}
		return null;		
	}

	/**
	 * Shared by every lookup here: it reads idcity, city_name, departement and deliveryTime from
	 * the current row into a new City.
	 */
	private static City map(Xmap rs) {
		City city = new City();
		city.setId(rs.getInt("idcity"));
		city.setValue(rs.getString("city_name"));
		city.setPostCode(rs.getInt("departement"));
		city.setDeliveryTime(rs.getInt("deliveryTime"));
		return city;
	}

	public int getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(int deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getPostCode() {
		return postCode;
	}

	public void setPostCode(int postCode) {
		this.postCode = postCode;
	}

	@Override
	public String toString() {
		// Returns the bare city name, so lists show just the name, or null for a City whose value
		// was never set.
		return value;
	}

}
