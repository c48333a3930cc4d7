package de.norteren.core.utils;

public class MathUtils {

	/**
	 * True when the text parses as a long, negative numbers included.
	 */
	public static boolean isLong(String text) {
		try {
			Long.parseLong(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
}
