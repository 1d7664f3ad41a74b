package com.utils;

import java.text.Normalizer;

/**
 * Stand-in for the outside character helpers: the one member the program calls.
 */
public class Characters {

	private static final Characters INSTANCE = new Characters();

	public static Characters getInstance() {
		return INSTANCE;
	}

	/** The character with its accent taken off: é gives e; others come back unchanged. */
	public char interpolate(char c) {
		return Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
	}
}
