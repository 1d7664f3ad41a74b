package com.rennorel.lyvraison;

import com.rennorel.lyvraison.beans.Client;
import com.rennorel.lyvraison.beans.OrderPayment;
import com.rennorel.lyvraison.main.Main;

import fr.mailwatcher.server.DatabaseServer;

import java.sql.Connection;
import java.sql.Statement;

/**
 * Starts the database stand-in once in the tests' JVM, on the lyvraison_test database and registry
 * port 1199, and reloads the schema and the sample data.
 */
public class TestDatabase {

	private static DatabaseServer server;

	public static synchronized void reset() throws Exception {
		if (server == null) {
			server = new DatabaseServer("jdbc:mariadb://localhost:3306/lyvraison_test", "lyvraison", "lyvraison");
			server.bind(1199);
			Main.databaseServer = "localhost:1199";
		}
		try (Connection c = server.connect(); Statement s = c.createStatement()) {
			s.execute("DROP DATABASE lyvraison_test");
		}
		server.load();
		Client.reset();
		OrderPayment.orders.clear();
	}
}
