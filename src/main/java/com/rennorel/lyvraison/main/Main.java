/*
 * Hands startup to the login wizard; holds shared static settings.
 */
package com.rennorel.lyvraison.main;

public class Main {

	public static boolean debug=true;
	public static String databaseServer = System.getProperty("com.rennorel.ordereat.databaseServer");
	
	public static void main(String[] args)
	{
		OpenWizard.main(args);
	}
}
