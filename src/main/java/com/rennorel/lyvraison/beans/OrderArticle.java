/*
 * Holds one product line of an order: its article, count, price, comment and owning order. The
 * product constructor gives the line a clock-based id, count 1 and a price for one unit; create
 * inserts it with that id into order_has_article. The lookups read lines back by order, by order
 * and article, or by client and date, and map rebuilds each line, fetching its article and order
 * with one query each. price is a total: updatePrice sets it to count times the unit price, and
 * getPriceHT removes the article's tax from it.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IOrderArticle;

import exceptions.TktmException;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class OrderArticle implements IOrderEatGerm, IOrderArticle{

	private long id;
	private Order order;
	private Product article;
	private int count;
	private double price;
	private String comment;
	/**
	 * Shared by all instances; updateAndGet retries until it stores its value, so lines built at
	 * once on several threads get different ids.
	 */
	private static final AtomicLong lastId = new AtomicLong();

	public OrderArticle(Product article) {
		// The id comes from the clock, one past the last id given when made in the same
		// millisecond; create inserts it as idOrderArticle.
		id = lastId.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
		count=1;
		this.article = article;
		setComment("");
		// With count at 1, a new line is priced at one unit.
		updatePrice();
	}

	/**
	 * Used by map, which then fills every field through the setters.
	 */
	public OrderArticle() {
	}

	/**
	 * Multiplies count by the article's price: 3 units at 2.5 give 7.5. Call it again after
	 * changing count.
	 */
	public void updatePrice() {
		price = count*article.getPrice();
	}


	@Override
	public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
		OrderArticle orderArticle = (OrderArticle) oeg;
		Object[] values = new Object[6];
		// The id is sent from the object rather than made by the database, so no id is read back.
		String req = "insert into order_has_article(idOrderArticle,order_idorder,Article_idArticle,count,price,comment) VALUES(?,?,?,?,?,?)";
		values[0] = orderArticle.getId();
		values[1] = orderArticle.getOrder().getIdOrder();
		values[2] = orderArticle.getArticle().getId();
		values[3] = orderArticle.getCount();
		values[4] = orderArticle.getPrice();
		values[5] = orderArticle.getComment();
		DataBaseConnection.executePreparedInsert(req, values);
		return orderArticle;
	}
	
	/**
	 * Returns the first line matching both the order and the article, or null.
	 */
	public static OrderArticle get(int orderId, int articleID) throws Throwable {
		String req = "SELECT * from order_has_article where order_idorder=" + orderId + " and "+"Article_idArticle"+"="+articleID;
		Xmap rs = DataBaseConnection.execute(req, false);
		if (rs.next()) {
			return map(rs);
		}
		return null;
	}
	
	/**
	 * Removes every line of the order in one statement.
	 */
	public static void delete(int orderId) throws Throwable {
		String req = "delete from order_has_article where order_idorder=" + orderId;
		DataBaseConnection.executeInsert(req);
	}
	
	
	public static ArrayList<OrderArticle> get(int orderId)throws Throwable{
		ArrayList<OrderArticle> orderArticles = new ArrayList<OrderArticle>();
		String req = "select * from order_has_article where order_idorder=" + orderId;
		Xmap rs = DataBaseConnection.execute(req, false);
		while(rs.next()){
			orderArticles.add(map(rs));
		}
		return orderArticles;
	}

	public static ArrayList<OrderArticle> get(int idClient, Date date)	throws Throwable {
		// Order.get must find an order for this client and time; a null result makes the next line
		// throw NullPointerException.
		Order o = Order.get(idClient, date.getTime());
		return get(o.getIdOrder());
	}

	public static ArrayList<OrderArticle> gets(int orderId) throws Throwable{
			ArrayList<OrderArticle> orderArticles = new ArrayList<OrderArticle>();
			// Same rows as get(int), but sorted by article id.
			String req = "SELECT * from order_has_article where order_idorder="+orderId+" order by "+"Article_idArticle";
			Xmap rs = DataBaseConnection.execute(req, false);
			while (rs.next()) {
				orderArticles.add(map(rs));
		}
		return orderArticles;
	}

	private static OrderArticle map(Xmap rs) throws Throwable {
		OrderArticle orderArticle = new OrderArticle();
		// Each mapped row issues two more lookups, Article.get and Order.get, so reading n lines
		// costs 2n extra calls.
		orderArticle.setArticle(Article.get(rs.getInt("Article_idArticle")));
		orderArticle.setId(rs.getLong("idOrderArticle"));
		orderArticle.setOrder(Order.get(rs.getInt("order_idorder")));
		orderArticle.setPrice(rs.getDouble("price"));
		orderArticle.setCount(rs.getInt("count"));
		orderArticle.setComment(rs.getString("comment"));
		return orderArticle;
	}
	
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public Product getArticle() {
		return article;
	}

	public void setArticle(Product article) {
		this.article = article;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the count before it is raised, and price stays unchanged until updatePrice runs:
	 * with count 1 it returns 1 and count becomes 2.
	 */
	public int incCount() {
		return count++;
	}
	
	/**
	 * Returns the count before it is lowered; nothing stops it from going below 1.
	 */
	public int decCount() {
		return count--;
	}
	
	
	public void setPrice(double price) {
		this.price = price;
	}

	public double getPrice() {
		return price;
	}
	
	public double getPriceHT() {
		// Removes the tax from the total price: 12.0 with a tax value of 20 gives 12.0 / 1.2 =
		// 10.0.
		return price / (1.0F + ((article.getTaxe().getValue() / 100.0F)));
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
