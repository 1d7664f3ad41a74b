/*
 * Checks drivers, driver payments, establishments and printer groups against the sample data
 * loaded before the class. Most tests read sample rows by id or name and check both a found case
 * and a missing one. The payment test also stores one row and deletes it, checking each step with
 * a direct select.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.database.DataBaseConnection;

import java.sql.Timestamp;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drivers and their payments, establishments and printer groups.
 */
class StaffTest {

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	@Test
	void drivers() throws Throwable {
		Driver yann = Driver.get(1);
		assertEquals("Le Goff", yann.getLastName());
		assertEquals(java.sql.Date.valueOf("2024-03-01"), yann.getStartDate());
		assertTrue(yann.isActif());
		assertEquals(2, Driver.getByName("Erwan").getIdDriver());
		// Driver 2 is inactive, so getAllActif holds only driver 1.
		assertFalse(Driver.get(2).isActif());
		assertEquals(1, Driver.getAllActif().size());
		assertEquals(1, Driver.getAllActif().get(0).getIdDriver());
		assertNull(Driver.getByName("Personne"));
	}

	@Test
	void driverPayments() throws Throwable {
		DriverPayement payement = new DriverPayement();
		payement.setDriver(Driver.get(1));
		payement.setOrder(Order.get(1));
		payement.setPayementDate(Timestamp.valueOf("2026-12-02 21:00:00").getTime());
		payement.setAmount(4.5f);
		payement.setDescription("Course du soir");
		payement.create(payement);
		// The new payment takes id 2, the next after the sample row.
		assertEquals(2, payement.getIdDriverPayement());
		// The select checks the stored columns directly, including the date written from epoch
		// milliseconds.
		assertTrue(DataBaseConnection.execute("SELECT * FROM Driver_payement where idDriverPayement=2 and driver_idriver=1"
				+ " and order_idorder=1 and payementDate='2026-12-02 21:00:00'", false).next());
		DriverPayement.delete(payement);
		assertFalse(DataBaseConnection.execute("SELECT * FROM Driver_payement where idDriverPayement=2", false).next());
	}

	@Test
	void establishments() {
		Etablissement port = Etablissement.get(1);
		assertEquals("Pizzeria du Port", port.getName());
		assertEquals("3 quai des Indes 56100 Lorient", port.getAddress());
		assertTrue(port.isAutoRefresh());
		// getByUser lists the establishments of a user id; user 2 has none.
		assertEquals("[Pizzeria du Port]", Etablissement.getByUser(1).toString());
		assertTrue(Etablissement.getByUser(2).isEmpty());
		assertNull(Etablissement.get(2));
	}

	@Test
	void printerGroups() throws Throwable {
		CategoriePrinter kitchen = CategoriePrinter.getByID(1);
		assertEquals("Cuisine", kitchen.getGroupeName());
		// A group lists its category ids, and getIDCategories returns them from a group id alone.
		assertEquals("[3, 4]", kitchen.getIdCategories().toString());
		assertEquals("[2]", CategoriePrinter.getIDCategories(2).toString());
		assertEquals("[Cuisine, Bar]", CategoriePrinter.getAllActif().stream().map(CategoriePrinter::getGroupeName).toList().toString());
		assertNull(CategoriePrinter.getByID(9));
	}
}
