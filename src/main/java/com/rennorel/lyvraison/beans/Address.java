/*
 * Persists delivery addresses in the address table and renders them as display text. The instance
 * method create inserts a row and stores the generated key back into the bean. The static update,
 * delete, get and gets methods build SQL against the same table, and the private map turns each
 * result row into an Address, loading City and TypeStreet by their ids. The no-argument gets keeps
 * one shared, lazily filled list of every address. The to...String methods read typeStreet and
 * city, so both must be set before those methods are called.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.IAddress;
import com.utils.Strings;

import exceptions.TktmException;

import java.util.ArrayList;

public class Address implements IOrderEatGerm, IAddress {

	private int idAddress;
	private City city;
	private Client client;
	private String addressName;
	private String number;
	private TypeStreet typeStreet;
	private String streetName;
	private String code1;
	private String code2;
	private String code3;
	private String batiment;
	private String interphone;
	private String escalier;
	private String etage;
	private String porte;
	private String comment;
	/**
	 * Platform line separator. toFullString joins its lines with it, and toFullHtmlString replaces
	 * it with <br/>.
	 */
	public static String lineSeparator=System.getProperty("line.separator");

	/**
	 * Shared cache filled by the first call to gets(). Nothing in this class resets it, so rows
	 * that create, update or delete change later are not reflected in it.
	 */
	private static ArrayList<Address> addresses;
	/**
	 * Lock object for create. Built with new String, so it is a distinct instance rather than the
	 * interned empty literal that other code could also lock on.
	 */
	private static String dbSynchronizer=new String("");

	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable
	{
		// Any other IOrderEatGerm type throws ClassCastException here. client, city and typeStreet
		// must be non-null because their ids are read below.
		Address address = (Address) oeg;
		int id = 0;
		final Object values[] = new Object[15];
		String req = "insert into address(client_idclient,city_idcity,address_name,NUMBER,idtype_street,street_name,code1,code2,code3,batiment,interphone,escalier,etage,porte,comment) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// Each index fills the placeholder of the same position in the column list: index 0 is
		// client_idclient and index 14 is comment.
		values[0] = address.getClient().getIdClient();
		values[1] = address.getCity().getId();
		values[2] = address.getAddressName();
		values[3] = address.getNumber();
		values[4] = address.getTypeStreet().getId();
		values[5] = address.getStreetName();
		values[6] = address.getCode1();
		values[7] = address.getCode2();
		values[8] = address.getCode3();
		values[9] = address.getBatiment();
		values[10] = address.getInterphone();
		values[11] = address.getEscalier();
		values[12] = address.getEtage();
		values[13] = address.getPorte();
		values[14] = address.getComment();
		// insert and id lookup must not interleave with another insert
		synchronized (dbSynchronizer) {
            DataBaseConnection.executePreparedInsert(req,values);
            id=DatabaseTools.getLastInsertID("address","idaddress");
            // The generated id is written into the same object that was passed in, and that object
            // is then returned.
            address.setIdAddress(id);
        }
		return address;
	}


	/**
	 * Removes every address belonging to the given client, not a single address.
	 */
	public static void delete(final int idClient) throws Throwable {
		String req = "DELETE FROM address where client_idclient="+idClient;
        DataBaseConnection.executeInsert(req);
	}

	/**
	 * Rewrites all fifteen columns, client and city included, of the row whose idaddress matches.
	 * The id is concatenated into the SQL, while the other values go through placeholders. If no
	 * row has that id, nothing changes.
	 */
	public static void update(final Address address) throws TktmException, Throwable {
		final Object values[] = new Object[15];
		String req = "UPDATE address "
				+ "SET client_idclient=?," +
				"city_idcity=?," +
				"address_name=?," +
				"NUMBER=?," +
				"idtype_street=?," +
				"street_name=?," +
				"code1=?," +
				"code2=?," +
				"code3=?," +
				"batiment=?," +
				"interphone=?," +
				"escalier=?," +
				"etage=?," +
				"porte=?," +
				"comment=? " +
				"where idaddress="+address.getIdAddress();
		values[0] = address.getClient().getIdClient();
		values[1] = address.getCity().getId();
		values[2] = address.getAddressName();
		values[3] = address.getNumber();
		values[4] = address.getTypeStreet().getId();
		values[5] = address.getStreetName();
		values[6] = address.getCode1();
		values[7] = address.getCode2();
		values[8] = address.getCode3();
		values[9] = address.getBatiment();
		values[10] = address.getInterphone();
		values[11] = address.getEscalier();
		values[12] = address.getEtage();
		values[13] = address.getPorte();
		values[14] = address.getComment();
		// The UPDATE statement runs through the same prepared-statement helper that create uses
		// for inserts.
		DataBaseConnection.executePreparedInsert(req,values);
	}

	/**
	 * Returns null when no row has this id.
	 */
	public static Address get(final int id ) throws Throwable {
		Address address=null;
		String req = "SELECT * FROM address where idaddress="+id;
		Xmap rs = DataBaseConnection.execute(req, false);
		if(rs.next()){
			address=map(rs);
		}
		return address;
	}

	/**
	 * Builds a fresh list on each call; it is not cached, and it is empty when the client has no
	 * address.
	 */
	public static ArrayList<Address> gets(final int idClient) throws Throwable {
		ArrayList<Address> addresses=new ArrayList<Address>();
		String req = "SELECT * FROM address where client_idclient="+idClient;
		Xmap rs = DataBaseConnection.execute(req, false);
		while(rs.next()){
			addresses.add(Address.map(rs));
		}
		return addresses;
	}

	/**
	 * Synchronized so that two first callers cannot both fill the cache. Every caller gets the
	 * same list instance, so a change one caller makes to it is seen by all later callers.
	 */
	public static synchronized ArrayList<Address> gets() throws Throwable {
		if(Address.addresses==null){
			Address.addresses=new ArrayList<Address>();
			String req = "SELECT * FROM address order by street_name";
			Xmap rs = DataBaseConnection.execute(req, false);
			while(rs.next()){
				Address.addresses.add(Address.map(rs));
			}
		}
		return Address.addresses;
	}

	/**
	 * Each row triggers a City.get and a TypeStreet.get lookup. client is not read from the row
	 * and stays null, so setClient must be called before such an object is passed to create or
	 * update.
	 */
	private static Address map(Xmap rs) throws Throwable {
		Address address=new Address();
		address.setIdAddress(rs.getInt("idaddress"));
		address.setCity(City.get(rs.getInt("city_idcity")));
		address.setAddressName(rs.getString("address_name"));
		address.setNumber(rs.getString("NUMBER"));
		address.setTypeStreet(TypeStreet.get(rs.getInt("idtype_street")));
		address.setStreetName(rs.getString("street_name"));
		address.setCode1(rs.getString("code1"));
		address.setCode2(rs.getString("code2"));
		address.setCode3(rs.getString("code3"));
		address.setBatiment(rs.getString("batiment"));
		address.setInterphone(rs.getString("interphone"));
		address.setEscalier(rs.getString("escalier"));
		address.setEtage(rs.getString("etage"));
		address.setPorte(rs.getString("porte"));
		address.setComment(rs.getString("comment"));
		return address;
	}

	public int getIdAddress() {
		return idAddress;
	}


	public void setIdAddress(int idAddress) {
		this.idAddress = idAddress;
	}


	public City getCity() {
		return city;
	}


	public void setCity(City city) {
		this.city = city;
	}



	public String getAddressName() {
		return addressName;
	}


	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}


	public String getNumber() {
		return number;
	}


	public void setNumber(String number) {
		this.number = number;
	}


	public TypeStreet getTypeStreet() {
		return typeStreet;
	}


	public void setTypeStreet(TypeStreet typeStreet) {
		this.typeStreet = typeStreet;
	}


	public String getStreetName() {
		return streetName;
	}


	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}


	public String getCode1() {
		return code1;
	}


	public void setCode1(String code1) {
		this.code1 = code1;
	}


	public String getCode2() {
		return code2;
	}


	public void setCode2(String code2) {
		this.code2 = code2;
	}


	public String getCode3() {
		return code3;
	}


	public void setCode3(String code3) {
		this.code3 = code3;
	}


	public String getBatiment() {
		return batiment;
	}


	public void setBatiment(String batiment) {
		this.batiment = batiment;
	}


	public String getInterphone() {
		return interphone;
	}


	public void setInterphone(String interphone) {
		this.interphone = interphone;
	}


	public String getEscalier() {
		return escalier;
	}


	public void setEscalier(String escalier) {
		this.escalier = escalier;
	}


	public String getEtage() {
		return etage;
	}


	public void setEtage(String etage) {
		this.etage = etage;
	}


	public String getPorte() {
		return porte;
	}


	public void setPorte(String porte) {
		this.porte = porte;
	}


	public String getComment() {
		return comment;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


	public void setClient(Client client) {
		this.client = client;
	}


	public Client getClient() {
		return client;
	}


	@Override
	public String toString() {
		// The number is left out, and the labels always appear. For example, type "Rue", street
		// "Haute", code1 "12" and etage "3" give "Rue Haute Code : 12 Etage : 3 " followed by the
		// city text. An unset code shows as "null".
		String s=getTypeStreet().getValue()+" "+getStreetName()+" "+"Code : "+getCode1()+" "+"Etage : "+getEtage()+" "+getCity().toString();
		return s;
	}

	public String toSimpleString() {
		// Number, street type, street name and city on one line, with no door codes or floor.
		String s=getNumber()+" "+getTypeStreet().getValue()+" "+getStreetName()+" "+getCity().toString();
		return s;
	}


	/**
	 * The code1 and etage parts are added only when Strings reports them non-empty. The whole
	 * string is wrapped in html tags.
	 */
	public String toHtmlString() {
		String s=getNumber()+" "+getTypeStreet().getValue()+" "+getStreetName();
		if(!Strings.getInstance().isEmpty(getCode1()))
			s+="<br/> Code 1: "+getCode1();
		if(!Strings.getInstance().isEmpty(getEtage()))
			s+="<br/> Etage : "+getEtage();
		s+=" <br/> "+getCity().toString();
		return "<html>"+s+"</html>";
	}
	public String toFullHtmlString()
	{
		// replaceAll treats the separator as a regular expression. "\n" and "\r\n" contain no
		// special characters, so they match literally.
		return "<html>"+toFullString().replaceAll(lineSeparator, "<br/>")+"</html>";
	}
	public String toFullString()
	{
		// Line one holds number, type and street, and line two holds the city. Code 1 follows the
		// city line directly with no separator, while each later field starts its own line. For
		// example, code1 "A12" and batiment "B" give "...city\n Code 1: A12\n Batiment : B".
		String s=getNumber()+" "+getTypeStreet().getValue()+" "+getStreetName()+lineSeparator;
		s+=getCity().toString()+lineSeparator;
		if(!Strings.getInstance().isEmpty(getCode1()))
			s+=" Code 1: "+getCode1();
		if(!Strings.getInstance().isEmpty(getBatiment()))
			s+=lineSeparator+" Batiment : "+getBatiment();
		if(!Strings.getInstance().isEmpty(getInterphone()))
			s+=lineSeparator+" Interphone : "+getInterphone();
		if(!Strings.getInstance().isEmpty(getEtage()))
			s+=lineSeparator+" Etage : "+getEtage();
		if(!Strings.getInstance().isEmpty(getEscalier()))
			s+=lineSeparator+" Escalier : "+getEscalier();
		if(!Strings.getInstance().isEmpty(getPorte()))
			s+=lineSeparator+" Porte : "+getPorte();
		if(!Strings.getInstance().isEmpty(getCode2()))
			s+=lineSeparator+" Code 2: "+getCode2();
		if(!Strings.getInstance().isEmpty(getCode3()))
			s+=lineSeparator+" Code 3: "+getCode3();
		if(!Strings.getInstance().isEmpty(getComment()))
			s+=lineSeparator+" Informations: "+getComment();
		return s;
	}
}
