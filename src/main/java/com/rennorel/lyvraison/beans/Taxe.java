/*
 * Loads one tax rate from the taxe table by id, mapping its id, value and comment into a bean, and
 * returns null when no row matches.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.ITaxe;

import exceptions.TktmException;

public class Taxe implements IOrderEatGerm,ITaxe{
	private int id;
	/**
	 * Read by Product.getPriceHT as a percentage, so 20 means 20 percent.
	 */
	private float value;
	private String comment;
	
	public Taxe() {}


    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
        return null;
    }

	public static Taxe get(int id) throws Throwable{
		String req = "SELECT * from taxe where idtaxe="+id;
		Xmap rs = DataBaseConnection.execute(req,false);
		if(rs.next()){
			return map(rs);
		}
		return null;
	}
	
	
	/**
	 * Reads the current row, so callers must have moved the cursor with next() first.
	 */
	private static Taxe map(Xmap rs){
		Taxe taxe = new Taxe();
		taxe.setId(rs.getInt("idtaxe"));
		taxe.setValue(rs.getFloat("value"));
		taxe.setComment(rs.getString("comment"));
		return taxe;
	}
	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public float getValue() {
		return value;
	}


	public void setValue(float value) {
		this.value = value;
	}


	public String getComment() {
		return comment;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}
	


}
