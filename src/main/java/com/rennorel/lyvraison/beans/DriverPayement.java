/*
 * Records payments to drivers: create inserts one row linking an order, a driver, a date, an
 * amount and a description, then writes the new id back onto the object it was given. delete
 * removes a row by that id. The insert and the id lookup run under one lock so the id read matches
 * this insert.
 */
package com.rennorel.lyvraison.beans;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.IDriverPayement;

import exceptions.TktmException;

import java.util.Date;

public class DriverPayement implements IOrderEatGerm, IDriverPayement{
	
	private int idDriverPayement;
	private Order order;
	private Driver driver;
	private long PayementDate;
	private String description;
	private float amount;
    /**
     * Lock held over the insert and id lookup in create, shared by every DriverPayement.
     */
    private static String dbSynchronizer = new String("");
	
	
    @Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException,Throwable {
		DriverPayement driverPayement = (DriverPayement) oeg;
		Object[] values = new Object[5];
		String req = "insert into Driver_payement(order_idorder,driver_idriver,payementDate,amount,description) VALUES (?,?,?,?,?)";
		// A payment with no order is stored with order id 0.
		values[0] = driverPayement.getOrder()==null?0:driverPayement.getOrder().getIdOrder();
		// A driver is required: a null driver throws NullPointerException here, before any query
		// runs.
		values[1] = driverPayement.getDriver().getIdDriver();
		// PayementDate holds milliseconds and is turned into a Date; a value never set (0) is
		// stored as the epoch.
		values[2] = new Date(driverPayement.getPayementDate()); 
		values[3] = driverPayement.getAmount(); 
		values[4] = driverPayement.getDescription();
		synchronized (dbSynchronizer) {
			DataBaseConnection.executePreparedInsert(req, values);
			int id = DatabaseTools.getLastInsertID("Driver_payement", "idDriverPayement");
			driverPayement.setIdDriverPayement(id);
		}
		return driverPayement;
	}
	
	public static void delete(DriverPayement driverPayement) throws Throwable{
		// Deletes by idDriverPayement, so it works only on an object created or given its id; one
		// never stored still has id 0.
		String req = "delete from Driver_payement where idDriverPayement=" + driverPayement.getIdDriverPayement();
		DataBaseConnection.executeInsert(req);
	}
	
	public float getAmount() {
		return amount;
	}


	public void setAmount(float amount) {
		this.amount = amount;
	}


	public int getIdDriverPayement() {
		return idDriverPayement;
	}
	
	
	public void setIdDriverPayement(int idDriverPayement) {
		this.idDriverPayement = idDriverPayement;
	}


	public Order getOrder() {
		return order;
	}


	public void setOrder(Order order) {
		this.order = order;
	}


	public Driver getDriver() {
		return driver;
	}


	public void setDriver(Driver driver) {
		this.driver = driver;
	}


	public long getPayementDate() {
		return PayementDate;
	}


	public void setPayementDate(long payementDate) {
		PayementDate = payementDate;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}

	

}
