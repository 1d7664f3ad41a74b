/*
 * Checks addresses, cities and street types against the sample data that TestDatabase.reset loads
 * once before the class. One test creates a city, a street type and an address for a new client
 * and takes them through read, update and delete. Another shows that the list of all addresses is
 * cached, and the last pins the exact text of each string form.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorel.lyvraison.TestDatabase;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AddressTest {

	/**
	 * Address's own line separator, so the expected full strings match whatever it joins lines
	 * with.
	 */
	private static final String NL = Address.lineSeparator;

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	@Test
	void addressesCitiesAndStreetTypes() throws Throwable {
		City city = new City();
		city.setValue("Ploemeur");
		city.setPostCode(56270);
		city.setDeliveryTime(45);
		new City().create(city);
		assertEquals(56270, City.get(city.getId()).getPostCode());
		assertEquals(city.getId(), City.getByName("Ploemeur").getId());
		// The sample cities plus the one just created; the count depends on the loaded sample
		// data, like the street type count below.
		assertEquals(3, City.gets().size());
		TypeStreet allee = new TypeStreet();
		allee.setValue("allée");
		new TypeStreet().create(allee);
		assertEquals("allée", TypeStreet.get(allee.getId()).getValue());
		assertEquals(allee.getId(), TypeStreet.getByName("allée").getId());
		assertEquals(4, TypeStreet.gets().size());
		assertNull(City.getByName("Paris"));

		Address address = new Address();
		// create's result is cast because its declared type is not Client.
		Client owner = (Client) new Client().create(new Client());
		address.setClient(owner);
		address.setCity(city);
		address.setTypeStreet(allee);
		address.setNumber("7");
		address.setStreetName("des Mouettes");
		new Address().create(address);
		// The simple form is number, street type, street name and city joined by spaces.
		assertEquals("7 allée des Mouettes Ploemeur", Address.get(address.getIdAddress()).toSimpleString());
		assertEquals(1, Address.gets(owner.getIdClient()).size());

		address.setEtage("1");
		Address.update(address);
		assertEquals("1", Address.get(address.getIdAddress()).getEtage());
		// delete takes a client id and removes every address of that client, so both the list and
		// the lookup by address id come back empty or null.
		Address.delete(owner.getIdClient());
		assertTrue(Address.gets(owner.getIdClient()).isEmpty());
		assertNull(Address.get(address.getIdAddress()));
	}

	@Test
	void listOfAllStaysCached() throws Throwable {
		ArrayList<Address> addresses = Address.gets();
		int size = addresses.size();
		Address address = Address.get(1);
		address.setClient(Client.getClient(1));
		new Address().create(address);
		// Creating a row after the list was loaded leaves the very same list object with the same
		// size, so gets keeps its first result.
		assertSame(addresses, Address.gets());
		assertEquals(size, Address.gets().size());
	}

	@Test
	void textForms() throws Throwable {
		Address address = Address.get(1);
		// toString leaves out the street number that toSimpleString starts with; each form is
		// compared down to its spacing.
		assertEquals("rue de la Paix Code : A12 Etage : 2 Lorient", address.toString());
		assertEquals("12 rue de la Paix Lorient", address.toSimpleString());
		assertEquals("<html>12 rue de la Paix<br/> Code 1: A12<br/> Etage : 2 <br/> Lorient</html>", address.toHtmlString());
		assertEquals("12 rue de la Paix" + NL + "Lorient" + NL + " Code 1: A12" + NL + " Batiment : B" + NL + " Etage : 2"
				+ NL + " Informations: Au fond de la cour", address.toFullString());
		assertEquals("<html>12 rue de la Paix<br/>Lorient<br/> Code 1: A12<br/> Batiment : B<br/> Etage : 2"
				+ "<br/> Informations: Au fond de la cour</html>", address.toFullHtmlString());
		Address bare = Address.get(2);
		// Address 2 has no code, building, floor or information, so the HTML form keeps a space
		// before the break and the full form ends with a separator.
		assertEquals("<html>5 avenue Jean Jaurès <br/> Lanester</html>", bare.toHtmlString());
		assertEquals("5 avenue Jean Jaurès" + NL + "Lanester" + NL, bare.toFullString());
	}
}
