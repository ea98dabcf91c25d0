package com.rensavex.bundesliga.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates in the device's time zone.
 */
public class DateTimeUtility {

	/**
	 * Unix seconds, as the API sends them, to the given pattern.
	 */
	public static String convertTimeStampToDate(String timeStamp, String pattern) {
		return formatDate(new Date(Long.parseLong(timeStamp) * 1000L), pattern);
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/**
	 * first - second, in the given unit.
	 */
	public static long getDateDiff(Date first, Date second, TimeUnit timeUnit) {
		return timeUnit.convert(first.getTime() - second.getTime(),
				TimeUnit.MILLISECONDS);
	}
}
