/*
 * Checks orders, order lines, order payments and payment methods against sample order 1, placed at
 * ORDER_TIME. The line test follows the counts and prices as they change, then stores a line and
 * reads the order's lines back. The payment test shows that OrderPayment.get keeps a cached object
 * per order until delete, while the two-argument get, keyed by order and payment method id, sees
 * newly stored rows.
 */
package com.rennorel.lyvraison.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorel.lyvraison.TestDatabase;
import com.rennorel.lyvraison.database.DataBaseConnection;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OrderTest {

	/**
	 * Sample order 1's time in epoch milliseconds, the form that Order.get(int, long) takes.
	 */
	private static final long ORDER_TIME = Timestamp.valueOf("2026-12-01 19:30:00").getTime();

	@BeforeAll
	static void database() throws Exception {
		TestDatabase.reset();
	}

	@Test
	void orderLines() throws Throwable {
		OrderArticle line = new OrderArticle(Article.get(2));
		// Each new line gets its own id, even for the same article.
		assertNotEquals(line.getId(), new OrderArticle(line.getArticle()).getId());
		// incCount returns the count before the step: a new line starts at 1, so the calls return
		// 1 and 2 and leave 3, and updatePrice gives 3 × 11.0 = 33.0.
		assertEquals(1, line.incCount());
		assertEquals(2, line.incCount());
		line.updatePrice();
		assertEquals(33.0, line.getPrice());
		// decCount also returns the old count, 3, leaving 2, so after updatePrice the price drops
		// to 22.0.
		assertEquals(3, line.decCount());
		line.updatePrice();
		assertEquals(22.0, line.getPrice());

		line.setOrder(Order.get(1));
		line.create(line);
		OrderArticle stored = OrderArticle.get(1, 2);
		assertEquals(line.getId(), stored.getId());
		assertEquals(2, stored.getCount());
		assertEquals(22.0, stored.getPrice());
		// The stored line's order is loaded from the table with its sample amount, which storing
		// the line does not change.
		assertEquals(31.5, stored.getOrder().getAmount());

		ArrayList<OrderArticle> sorted = OrderArticle.gets(1);
		// The new line comes back between the two sample lines of order 1.
		assertEquals("[Margherita, Reine, Quatre fromages]", sorted.stream().map(l -> l.getArticle().getName()).toList().toString());
		assertEquals("Sans olives", sorted.get(2).getComment());
		assertEquals(3, OrderArticle.get(1).size());
		// Lookups by order id and by order date find the same three lines.
		assertEquals(3, OrderArticle.get(1, new java.util.Date(ORDER_TIME)).size());

		// delete takes the order id and removes all of that order's lines.
		OrderArticle.delete(1);
		assertTrue(OrderArticle.get(1).isEmpty());
		assertNull(OrderArticle.get(1, 2));
	}

	@Test
	void order() throws Throwable {
		Order order = Order.get(1, ORDER_TIME);
		assertEquals(1, order.getIdOrder());
		assertEquals("Anne Le Bihan", order.getUser().getName());
		assertEquals("Pizzeria du Port", order.getEtablissement().getName());
		assertEquals("Martin Paul", order.getClient().toString());
		assertEquals(Timestamp.valueOf("2026-12-01 20:15:00").getTime(), order.getDeliveryTime());
		assertNull(Order.get(2));
	}

	@Test
	void paymentsStayCachedUntilDelete() throws Throwable {
		OrderPayment payment = OrderPayment.get(1);
		assertEquals("Carte bancaire", payment.getPayments().get(0).getName());
		assertEquals(31.5, payment.getAmounts().get(0));
		assertEquals(1, payment.getOrder().getIdOrder());

		OrderPayment more = new OrderPayment();
		more.setOrder(payment.getOrder());
		more.setPayment(Payement.get("CASH"));
		more.setAmount(5.0);
		more.create(more);
		// The cached object comes back unchanged, still with one method, while get(1, 1) for
		// payment method 1 already sees the new 5.0.
		assertSame(payment, OrderPayment.get(1));
		assertEquals(1, OrderPayment.get(1).getPayments().size());
		assertEquals(5.0, OrderPayment.get(1, 1).getAmounts().get(0));

		// delete removes every payment row of order 1 and drops the cache, so the next get builds
		// a new object.
		OrderPayment.delete(1);
		assertFalse(DataBaseConnection.execute("SELECT * from order_has_payement", false).next());
		more.create(more);
		payment.create(payment);
		assertEquals(31.5, OrderPayment.get(1, 2).getAmounts().get(0));
		OrderPayment reloaded = OrderPayment.get(1);
		assertNotSame(payment, reloaded);
		// Both methods are stored again, and the reload lists the cash one first.
		assertEquals("[Espèces, Carte bancaire]", reloaded.getPayments().stream().map(Payement::getName).toList().toString());
		assertTrue(OrderPayment.get(2).getPayments().isEmpty());
	}

	@Test
	void paymentMethods() throws Throwable {
		assertEquals(3, Payement.gets().size());
		assertEquals("Espèces", Payement.get(1).getName());
		// Method 3 is inactive but still counts in gets.
		assertEquals(false, Payement.get(3).isActif());
		// The string get looks a method up by its code; an unknown code gives null.
		assertEquals(2, Payement.get("CB").getId());
		assertNull(Payement.get("CHEQUE"));
	}
}
