/*
 * Static helpers for epoch-millisecond times and display strings. Every helper builds a fresh
 * Calendar or SimpleDateFormat in the default time zone and locale, so results depend on the
 * machine's settings. Getters return calendar fields, with months shifted to 1–12. Shift helpers
 * move a time back by months or days, and formatters apply fixed patterns. buildLine and add0
 * build text for display.
 */
package com.rennorel.lyvraison.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {

    /**
     * A Long argument picks this overload over getYear(long); a null value throws
     * NullPointerException on unboxing.
     */
    public static int getYear(Long data) 
    {    
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    return calendar.get(Calendar.YEAR);
    }
    

    public static int getMounth(Long data) 
    { 
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
	    return calendar.get(Calendar.MONTH)+1;
    }    

    /**
     * Subtracts monthDiff months, so a negative value moves forward. Calendar clamps the day, so
     * the 31st minus one month lands on the 28th or 29th of February.
     */
    public static long diffDate(long date, int monthDiff)
    {
    	if(monthDiff == 0) return date;
    	
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(date);
    	cal.add(Calendar.MONTH, -monthDiff);
		return cal.getTimeInMillis();
    }
    
    /**
     * Subtracting across a month boundary rolls back correctly: the 1st of March minus 1 day gives
     * the last day of February.
     */
    public static long getDateDiffByDay(long date, int day)
    {
    	if(day == 0) return date;
    	
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(date);
    	cal.add(Calendar.DAY_OF_MONTH, -day);
		return cal.getTimeInMillis();
    }
    
    /**
     * Number of days in the month holding date, e.g. 30 for April.
     */
    public static int getActualMonthMaximum(long date)
    {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(date);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    

	/**
	 * Returns an empty buffer for an empty value, and throws on null. ("Tel", "01") gives "Tel
	 * 01<BR>".
	 */
	public static StringBuffer buildLine(String label, String value) 
	{
		StringBuffer buffer = new StringBuffer("");
		
		if(value.length() > 0)
		{
			buffer.append(label);
			buffer.append(" "+value);
			buffer.append("<BR>");
		}
	
		return buffer;
	}
    
    public static int getDay(long data) 
    {    
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    return calendar.get(Calendar.DAY_OF_MONTH);
    }


	public static int getWeek(long data) {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * Pads only one-character results: 5 gives "05"; 12 and -5 are returned unchanged.
	 */
	public static String add0(int d) 
	{
		String s = String.valueOf(d);
		
		if(s.length() == 1) s = '0'+s;
		
		return s;
	}  
	
	/**
	 * Integer division truncates toward zero, so 36 hours gives 1 and a date2 before date1 gives a
	 * negative count.
	 */
	public static long getDiffByDay(long date1, long date2)
	{
		long MILLISECONDS_PER_DAY = 86400000L;

		long date = date2 - date1;
		return date / MILLISECONDS_PER_DAY;
	}
	
	public static String getDateAsString(Date date)
	{
        DateFormat sdf  = new SimpleDateFormat("dd-MM-yyyy");
		return sdf.format(date);
	}

	public static String getFormatedDate(long date)
	{
        // hh is the 12-hour clock (01–12) with no AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        return sdf.format(new Date(date));
	}
	
	public static String getFormatedDate2(long date)
	{
        // HH is the 24-hour clock, e.g. 21:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd - HH:mm");
        return sdf.format(new Date(date));
	}

	public static String getSimpleFormatedDate(long date)
	{
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(new Date(date));
	}


	public static int getYear(long data) {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    return calendar.get(Calendar.YEAR);
	}


	public static int getMounth(long data) {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
	    return calendar.get(Calendar.MONTH)+1;
	}    
	
	/**
	 * Same result as getActualMonthMaximum.
	 */
	public static int getMaximumDayMonth(long data)
	{
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTimeInMillis(data);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
    
}
