/*
 * Calls each DataBaseConnection entry point once against the sample data and checks how many rows
 * come back, then checks that failures surface as SQLException. The sample client table has two
 * rows, and one of them matches MARTIN. The overloads differ by session name, date, row limits,
 * and whether several result sets come back as a Vector.
 */
package com.rennorel.lyvraison.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.main.Main;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataBaseConnectionTest {

	private static final String CLIENTS = "SELECT * FROM client order by idclient";
	private static final String BY_NAME = "SELECT * FROM client where name=?";
	private static final Object[] MARTIN = {"Martin"};

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	/**
	 * Reads the result to its end, counting the rows.
	 */
	private static int count(Xmap rs) {
		int n = 0;
		while (rs.next()) {
			n++;
		}
		return n;
	}

	@Test
	void everyCallReachesTheServer() throws Throwable {
		// The last argument caps the rows, giving 1 of the 2 clients.
		assertEquals(1, count(DataBaseConnection.executeLimit(CLIENTS, false, 1)));
		assertEquals(1, count(DataBaseConnection.executeLimit("session", CLIENTS, false, 1)));
		assertEquals(2, count(DataBaseConnection.execute(CLIENTS, false)));
		assertEquals(2, count(DataBaseConnection.execute("session", CLIENTS, false)));
		assertEquals(2, count(DataBaseConnection.execute("session", CLIENTS, new Date())));
		assertEquals(2, count(DataBaseConnection.execute("session", CLIENTS, false, true)));
		// With 1, 2 the result skips the first row, so the first row read is the second client by
		// id.
		Xmap second = DataBaseConnection.execute(CLIENTS, false, 1, 2);
		second.next();
		assertEquals("Durand", second.getString("NAME"));

		// Two statements joined by a semicolon give one result per statement when the trailing
		// flag is true.
		Vector<Xmap> results = DataBaseConnection.execute(CLIENTS + "; SELECT * FROM city", false, true);
		assertEquals(2, results.size());
		assertEquals(2, count(results.get(1)));
		// The 0, 1 pair caps the second set at one row.
		assertEquals(1, count(DataBaseConnection.execute(CLIENTS + "; SELECT * FROM city", false, true, 0, 1).get(1)));

		assertEquals(1, count(DataBaseConnection.executePreparedSelect(BY_NAME, MARTIN, false)));
		assertEquals(1, count(DataBaseConnection.executePreparedSelect(BY_NAME, MARTIN, new Date())));
		assertEquals(1, count(DataBaseConnection.executePreparedSelect("session", BY_NAME, MARTIN, false)));
		// With the extra true flag the prepared select returns a Vector, whose first entry holds
		// the single match.
		assertEquals(1, count(DataBaseConnection.executePreparedSelect(BY_NAME, MARTIN, false, true).get(0)));
		assertEquals(1, count(DataBaseConnection.executeOnMasterPreparedSelect(BY_NAME, MARTIN)));
		assertEquals(2, count(DataBaseConnection.executeOnMasterSelect(CLIENTS)));

		DataBaseConnection.executeInsert("insert into type_street(value) VALUES ('impasse')");
		DataBaseConnection.executePreparedInsert("insert into type_street(value) VALUES (?)", new Object[]{"allée"});
		DataBaseConnection.executeOnMasterPreparedInsert("insert into type_street(value) VALUES (?)", new Object[]{"quai"});
		// Three inserts on top of the three sample street types take ids 4, 5 and 6, so the
		// highest id is 6, the row inserted on the master.
		assertEquals(6, DatabaseTools.getLastInsertID("type_street", "idtypestreet"));
		Xmap last = DataBaseConnection.execute("SELECT * FROM type_street where idtypestreet=6", false);
		last.next();
		assertEquals("quai", last.getString("value"));
	}

	@Test
	void failuresComeBackAsSQLException() {
		assertThrows(SQLException.class, () -> DataBaseConnection.execute("SELECT * FROM nowhere", false));
		assertThrows(SQLException.class, () -> DataBaseConnection.executePreparedInsert("insert into nowhere VALUES (?)", new Object[]{1}));
		// Pointing at an unused port makes the connection fail; finally restores the server for
		// the tests after this one.
		String server = Main.databaseServer;
		Main.databaseServer = "localhost:1";
		try {
			assertThrows(SQLException.class, () -> DataBaseConnection.execute(CLIENTS, false));
		} finally {
			Main.databaseServer = server;
		}
	}
}
