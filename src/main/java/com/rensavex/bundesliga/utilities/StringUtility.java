package com.rensavex.bundesliga.utilities;

public class StringUtility {

	/**
	 * True for null, "" and text of only white space.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
