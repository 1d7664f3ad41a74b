package com.rennorel.lyvraison.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class Tools {
	/**
	 * Hashage sha-1 d'une chaine de caractères
	 * @return le code hexadécimal en chaine de caractères
	 */
	public static String getHashedString(String key) {
		byte[] uniqueKey = key.getBytes();
		byte[] hash = null;
		try {
		    hash = MessageDigest.getInstance("SHA-1").digest(uniqueKey);
		} catch (NoSuchAlgorithmException e) {
		    throw new Error("no Algo support in this VM");
		}
		 
		StringBuffer hashString = new StringBuffer();
		for ( int i = 0; i < hash.length; ++i ) {
		    String hex = Integer.toHexString(hash[i]);
		    if ( hex.length() == 1 ){
		        hashString.append('0');
		        hashString.append(hex.charAt(hex.length()-1));
		    } else {
		        hashString.append(hex.substring(hex.length()-2));
		    }
		}
		return hashString.toString();
	}
	
	/**
	 * Convertir un float en une chaine de caractères avec 2 chiffres après le séparateur
	 * @param f
	 * @return la chaine de caractères
	 */
	public static String getFloatAsString(Float f) {
		NumberFormat format = new DecimalFormat("#0.00");
		String s = format.format(f);
		return s;
	}
	 
	/**
	 * Convertir un double en une chaine de caractères avec 2 chiffres après le séparateur
	 * @param f
	 * @return la chaine de caractères
	 */
	public static String getDoubleAsString(Double f) {
		NumberFormat format = new DecimalFormat("#0.00");
		String s = format.format(f);
		return s;
	}
	
	/**
	 * Convertir un float en une chaine de caractères sans chiffres après le séparateur
	 * @param f
	 * @return la chaine de caractères
	 */
	public static String getIntegerAsString(Float f) {
		NumberFormat format = new DecimalFormat("#0");
		String s = format.format(f);
		return s;
	}
	 
	/**
	 * Convertir un number en une chaine de caractères avec 2 chiffres après le séparateur
	 * @param f
	 * @return la chaine de caractères
	 */
	public static String getNumberAsString(Number f) {
		NumberFormat format = new DecimalFormat("#0.00");
		String s = format.format(f);
		return s;
	}
	
	/**
	 * Convertir un float en décimal à 2 chiffres après le séparateur
	 * @param f
	 * @return le float arrondi à 2 décimales
	 */
	public static Float getFloatAsDecimal(Float f) {
		NumberFormat format = new DecimalFormat("#0.00");
		return getStringAsFloat(format.format(f));
	}
	 
	/**
	 * Convertir une String en float avec un . comme séparateur
	 * @param s
	 * @return le float lu
	 */
	public static float getStringAsFloat(String s) {
		s = s.replaceAll("\\Q.", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())); // séparateur décimal de la Locale
		NumberFormat format = new DecimalFormat("#0.00");
		
		try {
			Number n = format.parse(s);
			return n.floatValue();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	 
	}
	
	/**
	 * Convertir une String en double avec un . comme séparateur
	 * @param s
	 * @return le double lu
	 */
	public static double getStringAsDouble(String s) {
		s = s.replaceAll("\\Q.", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())); // séparateur décimal de la Locale
		NumberFormat format = new DecimalFormat("#0.00");
		 
		try {
			Number n = format.parse(s);
			return n.doubleValue();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Convertir un flux en chaine de caractères
	 * @param dataAsStream
	 * @return le contenu du flux, ligne par ligne
	 */
	public static String getStringFromStream(InputStream dataAsStream) throws IOException {
		InputStreamReader streamReader = new InputStreamReader(dataAsStream);
		BufferedReader fluxBuffer = new BufferedReader(streamReader);
        StringBuffer buff = new StringBuffer();
        String line = fluxBuffer.readLine();
        while (line != null) {
        	buff.append(line).append("\n");
        	line = fluxBuffer.readLine();
        }
        
        streamReader.close();
        fluxBuffer.close();
        dataAsStream.close();
        
        return new String(buff);
	}

	/**
	 * Conversion du float en float décimal
	 * @param montant
	 * @return le montant inchangé
	 */
	public static float getFloatAsDecimal(float montant) {
		return montant;
	}
	
	/**
	 * Pour une conversion du float en centimes + arrondi
	 * @param montant
	 * @return le montant en centimes
	 */
	public static int getMontantAsCentimes(float montant) {
		montant *= 100;
		return Math.round(montant);
	}
	
	/**
	 * Retourne la chaine de caractères telle quelle
	 */
	public static String translate(String s) {
		return s;
	}
	
}
