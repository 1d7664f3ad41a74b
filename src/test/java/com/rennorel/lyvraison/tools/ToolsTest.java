/*
 * Pins the outputs of the Tools, DateTools and StringTools helpers. It covers comma decimals,
 * amount parsing, stream reading, date fields, month and day shifts, date formats and accent
 * removal. Dates come from at(), so the expectations hold in whatever the JVM's default time zone
 * is. One test switches the default locale to US and restores the previous one in finally, so
 * later tests keep it.
 */
package com.rennorel.lyvraison.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ToolsTest {

	/**
	 * Timestamp.valueOf reads yyyy-mm-dd hh:mm:ss as local time, and getTime gives its epoch
	 * milliseconds.
	 */
	private static long at(String time) {
		return Timestamp.valueOf(time).getTime();
	}

	@Test
	void hashAmountsStreamsAndCentimes() throws Exception {
		assertEquals("89e495e7941cf9e40e6980d14a16bf023ccd4c91", Tools.getHashedString("demo"));
		assertEquals("12,50", Tools.getDoubleAsString(12.5));
		// Values are rounded, not cut: 3.456 gives 3,46 and 2.6 gives 3.
		assertEquals("3,46", Tools.getFloatAsString(3.456f));
		assertEquals("3", Tools.getIntegerAsString(2.6f));
		assertEquals("7,00", Tools.getNumberAsString(7));
		assertEquals(2.35f, Tools.getFloatAsDecimal(Float.valueOf(2.346f)));
		assertEquals(12.5f, Tools.getStringAsFloat("12.5"));
		assertEquals(3.25, Tools.getStringAsDouble("3,25"));
		assertThrows(RuntimeException.class, () -> Tools.getStringAsDouble("douze"));
		// Every line read gets a newline, the last one included, so the two lines a and b each
		// come back ending in a newline.
		assertEquals("a\nb\n", Tools.getStringFromStream(new ByteArrayInputStream("a\nb".getBytes(StandardCharsets.UTF_8))));
		assertEquals(1999, Tools.getMontantAsCentimes(19.99f));
	}

	@Test
	void amountsParsedUnderADotLocale() {
		Locale french = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			assertEquals(12.5f, Tools.getStringAsFloat("12.50"));
			assertEquals(3.25, Tools.getStringAsDouble("3.25"));
			assertEquals(2.35f, Tools.getFloatAsDecimal(Float.valueOf(2.346f)));
		} finally {
			Locale.setDefault(french);
		}
	}

	@Test
	void dateParts() {
		long time = at("2026-03-31 21:05:00");
		assertEquals(2026, DateTools.getYear(Long.valueOf(time)));
		// Months count from 1, so March is 3.
		assertEquals(3, DateTools.getMounth(Long.valueOf(time)));
		assertEquals(2026, DateTools.getYear(time));
		assertEquals(3, DateTools.getMounth(time));
		assertEquals(31, DateTools.getDay(time));
		assertEquals(14, DateTools.getWeek(time));
		assertEquals(31, DateTools.getActualMonthMaximum(time));
		// 2026 is not a leap year.
		assertEquals(28, DateTools.getMaximumDayMonth(at("2026-02-10 00:00:00")));
	}

	@Test
	void dateShifts() {
		// A positive count goes back in months and a negative one goes forward. The day is clamped
		// to the month's length, so 31 March gives 28 February or 30 April, and the time of day is
		// kept.
		assertEquals(at("2026-02-28 21:05:00"), DateTools.diffDate(at("2026-03-31 21:05:00"), 1));
		assertEquals(at("2026-04-30 21:05:00"), DateTools.diffDate(at("2026-03-31 21:05:00"), -1));
		assertEquals(at("2026-02-28 10:00:00"), DateTools.getDateDiffByDay(at("2026-03-01 10:00:00"), 1));
		// 36 hours counts as one day, and swapping the arguments flips the sign.
		assertEquals(1, DateTools.getDiffByDay(at("2026-03-01 00:00:00"), at("2026-03-02 12:00:00")));
		assertEquals(-1, DateTools.getDiffByDay(at("2026-03-02 12:00:00"), at("2026-03-01 00:00:00")));
	}

	@Test
	void dateFormats() {
		long time = at("2026-03-05 21:05:09");
		assertEquals("05-03-2026", DateTools.getDateAsString(new Date(time)));
		// The hour is on a 12-hour clock with no AM or PM marker, so 21:05:09 shows as 09:05:09.
		assertEquals("2026/03/05 09:05:09", DateTools.getFormatedDate(time));
		assertEquals("2026/03/05 - 21:05", DateTools.getFormatedDate2(time));
		assertEquals("05/03/2026", DateTools.getSimpleFormatedDate(time));
		assertEquals("05", DateTools.add0(5));
		assertEquals("12", DateTools.add0(12));
		assertEquals("Tel 0102<BR>", DateTools.buildLine("Tel", "0102").toString());
		// An empty value gives no line at all, label included.
		assertEquals("", DateTools.buildLine("Tel", "").toString());
	}

	@Test
	void emptyTestAndSmoothing() {
		assertTrue(StringTools.isEmpty(null));
		assertTrue(StringTools.isEmpty(""));
		// Only null and the empty string count as empty; a blank does not.
		assertFalse(StringTools.isEmpty(" "));
		assertEquals("Eleve a Noel, ca", StringTools.Smooth("Élève à Noël, ça"));
	}
}
