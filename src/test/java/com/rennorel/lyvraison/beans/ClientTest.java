/*
 * Checks clients and their phones against a freshly loaded database: creation, lookups by id,
 * phone and name, updates, the last-order date, and deletion, which also removes the client's
 * phones and addresses. The last test shows that Client.gets keeps returning its first list until
 * Client.reset is called.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.database.DataBaseConnection;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	/**
	 * Creates and stores a client whose fields are fixed except for the name.
	 */
	private static Client newClient(String name) throws Throwable {
		Client client = new Client();
		client.setName(name);
		client.setLastName("Yves");
		client.setEmail("yves@example.test");
		client.setComment("Digicode 1234");
		return (Client) new Client().create(client);
	}

	@Test
	void clientsAndPhones() throws Throwable {
		Client client = newClient("Kerjean");
		int id = client.getIdClient();
		assertEquals(id, Client.getClient(id).getIdClient());
		// Creating a client that already has an id hands back the very object passed in.
		assertSame(client, new Client().create(client));

		Phones phone = new Phones();
		phone.setIdClient(client.getIdClient());
		phone.setTypePhone(1);
		phone.setValue("0297111111");
		Phones.getInstance().create(phone);
		assertEquals(phone.getIdClientPhone(), Phones.getPhones(id).get(0).getIdClientPhone());
		assertEquals("0297111111", Phones.getPhones(id).get(0).getValue());

		assertEquals("Kerjean Yves", Client.getByPhone("0297111111").toString());
		assertEquals(id, Client.getByName("Kerjean").getIdClient());
		// The second phone of sample client 1; its number comes from the sample data.
		assertEquals("0600000001", Client.getClient(1).getPhones().get(1).getValue());
		assertNull(Client.getByPhone("0000000000"));

		client.setComment("Code 4321");
		client.setLastOrderDate(1765000000000L);
		Client.update(client);
		assertEquals("Code 4321", Client.getClient(id).getComment());
		Client.updateLastOrderDate(client, 1765100000000L);
		// Read with a direct select, so the check is on the stored column rather than on a loaded
		// client.
		Xmap rs = DataBaseConnection.execute("SELECT lastOrder_date FROM client where idclient=" + id, false);
		rs.next();
		assertEquals(1765100000000L, rs.getDate("lastOrder_date").getTime());
		Client paul = Client.getClient(1);
		paul.setEmail("paul@example.test");
		// Updating another field of client 1 keeps its stored last-order date as it was loaded.
		Client.update(paul);
		assertEquals(Timestamp.valueOf("2026-12-01 19:30:00").getTime(), Client.getClient(1).getLastOrderDate());

		// Deleting the client also removes its phones, as the empty phone list shows.
		new Client().delete(client);
		assertNull(Client.getClient(id));
		assertTrue(Phones.getPhones(id).isEmpty());
		// Phones.delete and getPhones both take a client id, so all of client 2's phones are gone.
		Phones.delete(2);
		assertTrue(Phones.getPhones(2).isEmpty());
	}

	@Test
	void deleteTakesTheAddressesToo() throws Throwable {
		Client client = Client.getClient(2);
		new Client().delete(client);
		assertTrue(Address.gets(2).isEmpty());
	}

	@Test
	void listStaysCachedUntilReset() throws Throwable {
		// Reset first, so the list below is loaded fresh instead of left over from an earlier test
		// in this class.
		Client.reset();
		ArrayList<Client> clients = Client.gets();
		assertEquals("Martin", clients.get(clients.size() - 1).getName());
		newClient("Le Roux");
		// The cached list does not see the new client until reset; once reloaded, the list's order
		// puts the new client first.
		assertSame(clients, Client.gets());
		assertTrue(Client.gets().stream().noneMatch(c -> "Le Roux".equals(c.getName())));
		Client.reset();
		assertNotSame(clients, Client.gets());
		assertEquals("Le Roux", Client.gets().get(0).getName());
	}
}
