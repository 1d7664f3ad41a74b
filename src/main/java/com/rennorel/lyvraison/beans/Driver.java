/*
 * Reads driver rows and turns them into Driver objects: get looks one up by id, getByName by
 * Drivername, and getAllActif fetches those whose isActif is 1, each passing rows through map. map
 * fills the name, last name, id, phone number, start date, image path and active flag from the
 * columns of the current row. No method shown here writes to the Driver table.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IDriver;

import exceptions.TktmException;

import java.util.ArrayList;
import java.util.Date;

public class Driver implements IOrderEatGerm,IDriver{

	private int	IdDriver;
	private String name;
	private String lastName;
	private String telNumber;
	private Date startDate;
	private String imagePath;
	private boolean actif;
	

	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException,
			Throwable {
		return null;
	}


	public static Driver get(int id) throws Throwable {
		String req = "SELECT * FROM Driver WHERE iddriver="+id;
		Xmap rs = DataBaseConnection.execute(req, false);
		if(rs.next()){
			return map(rs);
		}
		return null;
	}
	
	/**
	 * Only the first row with this Drivername is returned; null when none matches.
	 */
	public static Driver getByName(String name) throws Throwable {
		Object[] values = new Object[1];
		String req = "SELECT * FROM Driver WHERE Drivername=?";
		values[0] = name;
		Xmap rs = DataBaseConnection.executePreparedSelect(req, values, false);
		if(rs.next()){
			return map(rs);
		}
		return null;
	}



	/**
	 * The list is built fresh on each call and is empty when no driver has isActif=1.
	 */
	public static ArrayList<Driver> getAllActif() throws Throwable{
		ArrayList<Driver> drivers = new ArrayList<Driver>();
		String req = "SELECT * FROM Driver WHERE isActif=1";
		Xmap rs = DataBaseConnection.execute(req, false);
		while(rs.next()){
			drivers.add(map(rs));
		}
		return drivers;
	}
	
	
	/**
	 * Column-to-field copy shared by all three lookups.
	 */
	private static Driver map(Xmap rs) {
		Driver driver = new Driver();
		driver.setName(rs.getString("Drivername"));
		driver.setLastName(rs.getString("DriverLastname"));
		driver.setIdDriver(rs.getInt("iddriver"));
		driver.setTelNumnber(rs.getString("TelNumber"));
		// The cast only succeeds when getDate hands back a java.sql.Date or null; any other Date
		// subclass throws ClassCastException.
		driver.setStartDate((java.sql.Date)rs.getDate("startDate"));
		driver.setImagePath(rs.getString("imagePath"));
		// Only 1 counts as active; 0 or any other value gives false.
		driver.setActif(rs.getInt("isActif")==1);
		return driver;
	}

	public int getIdDriver() {
		return IdDriver;
	}


	public void setIdDriver(int idDriver) {
		IdDriver = idDriver;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getLastName() {
		return lastName;
	}


	public void setLastName(String lastName) {
		this.lastName = lastName;
	}


	public String getTelNumber() {
		return telNumber;
	}


	public void setTelNumnber(String telNumber) {
		this.telNumber = telNumber;
	}


	public Date getStartDate() {
		return startDate;
	}


	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}


	public String getImagePath() {
		return imagePath;
	}


	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}


	public boolean isActif() {
		return actif;
	}


	public void setActif(boolean actif) {
		this.actif = actif;
	}

}
