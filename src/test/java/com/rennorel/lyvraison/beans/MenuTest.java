/*
 * Checks the menu tree built from the sample categories and articles: the parent categories, their
 * children, the active articles of each, and an article's description and tax. It also checks the
 * price before tax, both on an article and on an order line.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rennorel.lyvraison.TestDatabase;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest {

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	@Test
	void menuHoldsParentsChildrenAndActiveArticles() throws Throwable {
		ArrayList<Category> parents = Menu.getInstance().getCategories();
		// Lists print as their elements' names, so comparing the list text checks both the
		// contents and their order.
		assertEquals("[Pizzas, Boissons]", parents.toString());
		Category pizzas = parents.get(0);
		assertEquals("[Classiques, Spéciales]", pizzas.getCategories().toString());
		assertEquals("Cuites au feu de bois", pizzas.getDescription().getDescription());
		assertEquals("[Margherita, Reine]", pizzas.getCategories().get(0).getArticles().toString());
		assertEquals("[Quatre fromages]", pizzas.getCategories().get(1).getArticles().toString());
		assertEquals("Pizzas", pizzas.getCategories().get(1).getParent().getName());
		assertEquals("[Cola 33cl, Eau minérale]", parents.get(1).getArticles().toString());
		assertNull(parents.get(1).getParent());
	}

	@Test
	void articlesTaxesAndDescriptions() throws Throwable {
		Article calzone = Article.get(4);
		// Article 4 is inactive: get by id still returns it, but getAll leaves it out.
		assertFalse(calzone.isActif());
		assertEquals("Spéciales", calzone.getCategory().getName());
		assertEquals(5, Article.getAll().size());
		assertFalse(Article.getAll().stream().anyMatch(a -> a.getId() == 4));

		Article margherita = Article.get(1);
		assertEquals("Tomate, mozzarella, basilic", margherita.getDescription().getText());
		assertEquals(10f, margherita.getTaxe().getValue());
		assertEquals("TVA sur place", margherita.getTaxe().getComment());
		// The price before tax divides the price by one plus the tax rate: a price of 9.5 at 10 %
		// gives 9.5 / 1.1.
		assertEquals(9.5 / 1.1, margherita.getPriceHT(), 1e-6);
		assertEquals(5.5f, Article.get(5).getTaxe().getValue());
		assertNull(Article.get(5).getDescription());

		OrderArticle line = new OrderArticle(margherita);
		// A new line starts at a count of 1; incCount makes it 2 and updatePrice reprices it to 2
		// × 9.5 = 19.0, so the price before tax is 19.0 / 1.1.
		line.incCount();
		line.updatePrice();
		assertEquals(19.0 / 1.1, line.getPriceHT(), 1e-5);
	}
}
