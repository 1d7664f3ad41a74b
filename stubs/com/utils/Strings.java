package com.utils;

/**
 * Stand-in for the outside string helpers: the one member the program calls.
 */
public class Strings {

	private static final Strings INSTANCE = new Strings();

	public static Strings getInstance() {
		return INSTANCE;
	}

	/** True for null or a string of no characters. */
	public boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
