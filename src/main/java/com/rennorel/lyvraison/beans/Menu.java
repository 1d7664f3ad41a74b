/*
 * Builds the menu tree: load fetches the top-level categories once into a static list, and
 * expandCategories walks it recursively, loading each category's articles and children.
 * getInstance keeps a single Menu. Every constructor call expands the shared list again.
 */
package com.rennorel.lyvraison.beans;

import java.util.ArrayList;

public class Menu {

	private static ArrayList<Category> categories;
	private static Menu instance;

	
	public Menu() throws Throwable {
		load();
		expandCategories(categories);
	}
	
	public static void load() throws Throwable{
			if(categories == null){
				categories = Category.getAllParents();
			}
	}
	
	/**
	 * Recursion stops at categories whose children list is null or empty; the same list is
	 * returned with its entries filled in.
	 */
	public static ArrayList<Category> expandCategories(ArrayList<Category> cats) throws Throwable{
		for (Category cat : cats) {			
			cat.loadAticles();
			cat.setCategories(Category.getChildrens(cat.getId()));
			if (cat.getCategories() != null && cat.getCategories().size()>0) {
				expandCategories(cat.getCategories());
			}
		}
		return cats;
	}

	public ArrayList<Category> getCategories() {
		return categories;
	}
	
	public static Menu getInstance() throws Throwable {
		if(instance == null){
			instance = new Menu();
		}
		return instance;
	}
	
	

}
