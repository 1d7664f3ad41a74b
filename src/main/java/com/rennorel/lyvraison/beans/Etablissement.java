/*
 * Loads establishments, either one by its id or all of those linked to a user, and returns them as
 * Etablissement objects built by map. getByUser joins etablissement with user_etablissement on the
 * establishment id, so each row carries both tables' columns and map reads only the establishment
 * ones. Both lookups catch any Throwable, print it when Main.debug is set and throw it again
 * wrapped in a RuntimeException. Besides identity and contact details, each object carries image
 * paths, login fields and an autoRefresh flag.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IEtablissement;
import com.rennorel.lyvraison.main.Main;

import exceptions.TktmException;

import java.util.ArrayList;

public class Etablissement implements IOrderEatGerm, IEtablissement {

	private int id;
	private String name;
	private String siren;
	private String tvaI;
	private String imagePath;
	private String smallImagePath;
	private String login;
	private String password;
	/**
	 * Set from the autoRefresh column; true only when that column holds 1.
	 */
	private boolean autoRefresh;

	// informations de base
	private String address;
	private String tel;
	private String email;

	
	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException,
			Throwable {
		return null;
	}

	/**
	 * Returns the first row for the id, or null when there is none.
	 */
	public static Etablissement get(int id) {
		try {
			String req = "SELECT * FROM etablissement where idetablissement="+id;
			Xmap Xm = DataBaseConnection.execute(req, false);
			if(Xm.next()){
				return map(Xm);
			}else{
				return null;
			}
		} catch (Throwable e) {
			if(Main.debug)e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns an empty list when the user has no linked establishment; for user 7 the query keeps
	 * rows whose user_id_user is 7 and whose etablissement_id_etablissement equals
	 * idetablissement.
	 */
	public static ArrayList<Etablissement> getByUser(int idUser) {
		ArrayList<Etablissement> etablissements= new ArrayList<Etablissement>();
		try {
			String req = "SELECT * FROM etablissement,user_etablissement where user_id_user="+idUser+" AND "
					+"etablissement_id_etablissement"+"="+"idetablissement";
			Xmap Xm = DataBaseConnection.execute(req, false);
			while(Xm.next()){
				etablissements.add(map(Xm));
			}
			return etablissements;
		} catch (Throwable e) {
			if(Main.debug)e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	/**
	 * Reads twelve named columns from the current row; both lookups rely on them being present.
	 */
	private static Etablissement map(Xmap rs) {
		Etablissement et = new Etablissement();

		et.setId(rs.getInt("idetablissement"));
		et.setAddress(rs.getString("Address"));
		et.setEmail(rs.getString("email"));
		et.setImagePath(rs.getString("imagePath"));
		et.setName(rs.getString("etablissementName"));
		et.setSiren(rs.getString("Siren"));
		et.setTvaI(rs.getString("TVAI"));
		et.setTel(rs.getString("tel"));
		et.setLogin(rs.getString("LOGIN"));
		et.setPassword(rs.getString("user_password"));
		et.setSmallImagePath(rs.getString("smallImagePath"));
		// Any value other than 1, 0 included, gives false.
		et.setAutoRefresh(rs.getInt("autoRefresh")==1);
		return et;
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSiren() {
		return siren;
	}

	public void setSiren(String siren) {
		this.siren = siren;
	}

	public String getTvaI() {
		return tvaI;
	}

	public void setTvaI(String tvaI) {
		this.tvaI = tvaI;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}

	public boolean isAutoRefresh() {
		return autoRefresh;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getLogin() {
		return login;
	}
	
 
	public void setSmallImagePath(String smallImagePath) {
		this.smallImagePath = smallImagePath;
	}

	public String getSmallImagePath() {
		return smallImagePath;
	}

	@Override
	public String toString() {
		// Returns the name alone, so lists show the establishment name, or null if it was never
		// set.
		return name;
	}


	

}
