/*
 * Loads printer-group settings from categorie_printer: group name, printer name, image path, an
 * order value, an active flag and the category ids linked to the row. map builds each bean and
 * then calls getIDCategories with its id, so each mapped row issues one more query. getAllActif
 * groups the active rows by groupeName and sorts them by catorder descending. create writes
 * nothing and returns null.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.ICategoriePrinter;

import exceptions.TktmException;

import java.util.ArrayList;

public class CategoriePrinter implements IOrderEatGerm, ICategoriePrinter {

	private int idCategoriePrinter ;
	/**
	 * Category ids from the categorie_categorieid column of every row that shares this bean's
	 * idcategoriePrinter.
	 */
	private ArrayList<Integer> idCategories ;
	private 	String groupeName ;
	private String printerName;
	private String imagePath;
	private int orderStat;
    private boolean actif;

	@Override
	public IOrderEatGerm create(final IOrderEatGerm oeg) throws TktmException, Throwable {
		return null;
	}

	public static CategoriePrinter getByID(final int id) throws Throwable {
		final String req = "SELECT * FROM categorie_printer WHERE idcategoriePrinter="+id;
		final Xmap rs = DataBaseConnection.execute(req,false);
		if(rs.next()){
			return CategoriePrinter.map(rs);
		}
		return null;
	}
	/**
	 * One entry per matching row, with duplicates kept. The list is empty when the id matches
	 * nothing.
	 */
	public static ArrayList<Integer> getIDCategories(final int id) throws Throwable {
		final ArrayList<Integer> ids=new ArrayList<Integer>();
		final String req = "SELECT * FROM categorie_printer WHERE idcategoriePrinter="+id;
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next()){
			ids.add(rs.getInt("categorie_categorieid"));
		}
		return ids;
	}

	public static ArrayList<CategoriePrinter> getAllActif() throws Throwable {
		final ArrayList<CategoriePrinter> cats=new ArrayList<CategoriePrinter>();
		// GROUP BY groupeName yields one row per group name. Columns that are not grouped, such as
		// idcategoriePrinter, come from whichever row of that group the database returns.
		final String req = "SELECT * FROM categorie_printer WHERE isActif=1  group by groupeName order by catorder DESC";
		final Xmap rs = DataBaseConnection.execute(req,false);
		while(rs.next()){
			cats.add(CategoriePrinter.map(rs));
		}
		return cats;
	}

	private static CategoriePrinter map(final Xmap rs) throws Throwable {
		final CategoriePrinter cat= new CategoriePrinter();
		cat.setIdCategoriePrinter(rs.getInt("idcategoriePrinter"));
		cat.setGroupeName(rs.getString("groupeName"));
		cat.setImagePath(rs.getString("imagePath"));
		cat.setPrinterName(rs.getString("printerName"));
    	// A column value of 1 means true; any other value means false.
    	cat.setActif(rs.getInt("isActif")==1);
    	cat.setOrderStat(rs.getInt("orderstat"));
		// Must run after setIdCategoriePrinter, because it reads that id back to query the linked
		// categories.
		cat.setIdCategories(CategoriePrinter.getIDCategories(cat.getIdCategoriePrinter()));
		return cat;
	}

	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(final String imagePath) {
		this.imagePath = imagePath;
	}
    public boolean isActif() {
        return this.actif;
    }
    public void setActif(final boolean actif) {
        this.actif = actif;
    }
    public int getIdCategoriePrinter() {
        return this.idCategoriePrinter;
    }
    public void setIdCategoriePrinter(final int idCategoriePrinter) {
        this.idCategoriePrinter = idCategoriePrinter;
    }
    public String getGroupeName() {
        return this.groupeName;
    }
    public void setGroupeName(final String groupeName) {
        this.groupeName = groupeName;
    }
    public String getPrinterName() {
        return this.printerName;
    }

	public void setPrinterName(final String printerName) {
		this.printerName = printerName;
	}

	public ArrayList<Integer> getIdCategories() {
		return idCategories;
	}

	public void setIdCategories(final ArrayList<Integer> idCategories) {
		this.idCategories = idCategories;
	}

	public int getOrderStat() {
		return orderStat;
	}

	public void setOrderStat(final int orderStat) {
		this.orderStat = orderStat;
	}



}
