/*
 * Database helpers: reading the largest id in a table through DataBaseConnection, and converting
 * SQL dates.
 */
package com.rennorel.lyvraison.database;

import MWConnectionManager.Xmap;

import java.util.Date;

public class DatabaseTools {
	
	/** Retourne le dernier id de la table passée en param. */
	public static synchronized int getLastInsertID(String tableName, String idname) throws Throwable {

		// Example: ("orders", "idorder") runs SELECT MAX(idorder) as id FROM orders. It returns -1
		// only when no row comes back.
		Xmap rs = DataBaseConnection.execute("SELECT MAX("+ idname +") as id FROM " + tableName, false);

		if (rs.next()) {
			return rs.getInt("id");
		} else {
			return -1;
		}
	}
	
	public static Date toJavaDate(java.sql.Date date) {
		
		
		if(date != null) {
			Date d = new Date(date.getTime());
			return d;
		}
		// A null date yields the current time, not null.
		return new Date(System.currentTimeMillis());
		
	}
}
