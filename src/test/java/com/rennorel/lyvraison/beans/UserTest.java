/*
 * Checks users: creation with a hashed password, lookup by id, login by name and password, and two
 * refusals, one for a wrong login or password and one for an id already taken.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.tools.Tools;

import exceptions.InvalidUserException;
import exceptions.UserAlreadyExistsException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserTest {

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	@Test
	void createGetAndConnect() throws Throwable {
		User user = new User();
		user.setLogin("gwen");
		user.setName("Gwen Le Floch");
		user.setPassword("crêpe");
		user.setDescription("Livraisons du soir");
		new User().create(user);
		// The new user takes id 2, after the sample user.
		assertEquals(2, user.getIdUser());

		Xmap rs = DataBaseConnection.execute("select user_password from USER where idUSER=2", false);
		rs.next();
		// Read straight from the table, to show the stored value is the Tools hash of the password
		// and not the password itself.
		assertEquals(Tools.getHashedString("crêpe"), rs.getString("user_password"));

		assertEquals("Gwen Le Floch", User.getUser(2).getName());
		User connected = User.connect("gwen", "crêpe");
		assertEquals(2, connected.getIdUser());
		assertEquals("Livraisons du soir", connected.getDescription());
		// Logging in also loads the user's establishments.
		assertEquals("Pizzeria du Port", User.connect("demo", "demo").getEtablissements().get(0).getName());
		assertNull(User.getUser(99));
	}

	@Test
	void wrongLoginOrPasswordIsRefused() {
		// A wrong password and an unknown login raise the same exception.
		assertThrows(InvalidUserException.class, () -> User.connect("demo", "wrong"));
		assertThrows(InvalidUserException.class, () -> User.connect("nobody", "demo"));
	}

	@Test
	void anExistingIdIsRefused() {
		User user = new User();
		user.setIdUser(1);
		user.setLogin("autre");
		user.setPassword("x");
		// create refuses a user whose id already exists instead of replacing that row.
		assertThrows(UserAlreadyExistsException.class, () -> new User().create(user));
	}
}
