/*
 * Stores and loads clients: create inserts a new client row, update and updateLastOrderDate
 * rewrite one, delete removes it along with its phones and addresses, and the lookups turn rows
 * into Client objects through map. map also loads each client's phones, so every mapped client
 * costs a second query. gets keeps a static list that stays loaded until reset clears it. An
 * idClient of -1 marks a client that has not been stored yet.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.IClient;
import com.rennorel.lyvraison.main.Main;

import exceptions.TktmException;

import java.util.ArrayList;
import java.util.Date;

public class Client implements IOrderEatGerm, IClient {

	
	/*
	 * propriéetés de la classe Client
	 */
	private int idClient;
	private String name;
	private String lastName;
	private String email;
	private int fidCount; // le nombre de points de fidelités
	private String comment;
	private ArrayList<Phones> phones;
	private long creationDate;
	private long lastOrderDate;
	
	/**
	 * Cache filled by the first gets call and reused until reset sets it back to null.
	 */
	private static ArrayList<Client> clients;
	
	private static String dbSynchronizer = new String("");
	
	/*
	 * Constructeur par defaut
	 */
	public Client() {
		// -1 means not yet in the database; create tests it before inserting.
		idClient = -1;
	}

	/*
	 * créer un client dans la base de données
	 */
	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
		Client client = (Client) oeg;
		// A client that already has an id is returned unchanged and no query runs.
		if (client.getIdClient() == -1) {
			Object[] values = new Object[5];
			String req = "insert into client(name,lastname,email,comment,creation_date) VALUES (?,?,?,?,?)";
			values[0] = client.getName();
			values[1] = client.getLastName();
			values[2] = client.getEmail();
			values[3] = client.getComment();
			values[4] = new Date(System.currentTimeMillis());
			// creationDate gets the same instant that is written to creation_date, so the object
			// matches the row without reading it back.
			client.creationDate = ((Date) values[4]).getTime();
			synchronized (dbSynchronizer) {
				DataBaseConnection.executePreparedInsert(req, values);
				int id = DatabaseTools.getLastInsertID("client", "idclient");
				client.setIdClient(id);
			}

			return client;
		}
		return client;
	}

	/*
	 * supprimer un client
	 */
	public void delete(Client client) throws Throwable {
		// The client row goes first, then the phones and addresses keyed by the same idClient.
		String req = "DELETE FROM client where idclient=" + client.getIdClient();
		DataBaseConnection.executeInsert(req);
		Phones.delete(client.getIdClient());
		Address.delete(client.getIdClient());
	}
	
	public static void update(Client client) throws TktmException, Throwable{
		Object[] values = new Object[5];
		// lastOrder_date is rewritten from the object; a lastOrderDate of 0 stores NULL.
		String req = "UPDATE client SET name=?,lastname=?,email=?,comment=?,lastOrder_date=? where idclient="+ client.getIdClient();
		values[0] = client.getName();
		values[1] = client.getLastName();
		values[2] = client.getEmail();
		values[3] = client.getComment();
		values[4] = client.getLastOrderDate() == 0 ? null : new Date(client.getLastOrderDate());
		DataBaseConnection.executePreparedInsert(req, values);
	}
		
	/**
	 * Only the lastOrder_date column changes; the lastOrderDate field of c is left as it was.
	 */
	public static void updateLastOrderDate(Client c, long lastOrderDate) throws Throwable {
	
		String req = "Update client set lastOrder_date=? where idclient="+c.getIdClient();
		Object[] values = new Object[1];
		values[0] = new Date(lastOrderDate);
		DataBaseConnection.executePreparedInsert(req, values);
	}

	/*
	 * getters
	 */
	public static synchronized ArrayList<Client> gets() throws Throwable {
		// The first call loads every client, newest creation_date first; later calls return that
		// same list, even after new inserts, until reset runs.
		if(clients == null){
			clients = new ArrayList<Client>();
			String req = "SELECT * FROM client Order by creation_date DESC";
			Xmap rs = DataBaseConnection.execute(req, false);
			while (rs.next()) {
				clients.add(map(rs));
			}
		}
		return clients;
	}
	
	public static void reset(){
		clients = null;
	}
	
	/**
	 * Any failure is wrapped in a RuntimeException, after a stack trace when Main.debug is set; no
	 * row gives null.
	 */
	public static Client getClient(int idClient) {
		try {

			String req = "SELECT * FROM client where idclient="+idClient;
			Xmap Xm = DataBaseConnection.execute(req, false);
			if (Xm.next()) {
				return map(Xm);
			} else {
				return null;
			}
		} catch (Throwable e) {
			if(Main.debug)e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Only the first client_phone row with this value is used; its client id then goes through
	 * getClient, which runs a second query.
	 */
	public static Client getByPhone(String phone) {
		try {
			Object[] values = new Object[1];
			String req = "SELECT client_idclient FROM client_phone where phone_value=?";
			values[0] = phone;
			Xmap Xm = DataBaseConnection.executePreparedSelect(req, values, false);
			if (Xm.next()) {
				return getClient(Xm.getInt("client_idclient"));
			} else {
				return null;
			}
		} catch (Throwable e) {
			if(Main.debug)e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public static Client getByName(String nom) {
		try {
			Object[] values = new Object[1];
			String req = "SELECT * FROM client where name=?";
			values[0] = nom;
			Xmap Xm = DataBaseConnection.executePreparedSelect(req,values, false);
			if (Xm.next()) {
				return map(Xm);
			} else {
				return null;
			}
		} catch (Throwable e) {
			if(Main.debug)e.printStackTrace();
			throw new RuntimeException(e);
		}
	}


	/*
	 * mapping dataBase/Class
	 */
	private static Client map(Xmap rs) throws Throwable {
		Client client = new Client();
		client.setIdClient(rs.getInt("idclient"));
		client.setName(rs.getString("name"));
		client.setLastName(rs.getString("lastname"));
		client.setEmail(rs.getString("email"));
		client.setComment(rs.getString("comment"));
		// A null creation_date or lastOrder_date leaves the field at 0; update then writes a 0
		// lastOrderDate back as NULL.
		if (rs.getDate("creation_date") != null) {
			client.creationDate = rs.getDate("creation_date").getTime();
		}
		if (rs.getDate("lastOrder_date") != null) {
			client.setLastOrderDate(rs.getDate("lastOrder_date").getTime());
		}
		// One Phones.getPhones call per mapped client, so gets runs one extra query for each row.
		client.setPhones(Phones.getPhones(client.getIdClient()));

		return client;
	}

	/*
	 * Getters & Setters
	 */
	public int getIdClient() {
		return idClient;
	}

	public void setIdClient(int idClient) {
		this.idClient = idClient;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getFidCount() {
		return fidCount;
	}

	public void setFidCount(int fidCount) {
		this.fidCount = fidCount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public ArrayList<Phones> getPhones() {
		return phones;
	}

	public void setPhones(ArrayList<Phones> phones) {
		this.phones = phones;
	}

	public long getCreationDate() {
		return creationDate;
	}
	
	public long getLastOrderDate() {
		return lastOrderDate;
	}
	
	@Override
	public String toString() {
		// String.valueOf and append both print a null as "null": name "Ana" with a null lastName
		// gives "Ana null".
		return new StringBuilder(String.valueOf(name)).append(" ").append(lastName).toString();
	}

	public void setLastOrderDate(long lastOrderDate) {
		this.lastOrderDate = lastOrderDate;
	}

}
