/*
 * String helpers: an emptiness test that treats null as empty, and a per-character transform
 * delegated to Characters.
 */
package com.rennorel.lyvraison.tools;

import com.utils.Characters;

public class StringTools {

	public static boolean isEmpty(String s)
	{
		if(s == null || s.length() <= 0) return true;
		return false;
	}
	

	/**
	 * Retourne la valeur transformée
	 * */
	public static String Smooth(String s)
	{
		StringBuffer result = new StringBuffer();
			
		for (char c : s.toCharArray()) 
		{
			result.append(Characters.getInstance().interpolate(c));
		}
			
		return result.toString();
	}
}
