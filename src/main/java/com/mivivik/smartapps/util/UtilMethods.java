/*
 * Money helpers: a shared number pattern and a digit filter.
 */
package com.mivivik.smartapps.util;

import android.content.Context;

import java.text.DecimalFormat;

public class UtilMethods {
	public UtilMethods(Context context) {
	}

	/**
	 * Returns a new instance on each call. 1187.5 formats as "1,187.50" and 0 as "0.00".
	 */
	public static DecimalFormat getFormatter() {
		return new DecimalFormat("#,##0.00");
	}

	/**
	 * Keeps the digits and the decimal point of text; "0" when none is left.
	 */
	public String getdecimal(String text) {
		// A null text counts as empty, so the result is "0"; "$1,200.50" becomes "1200.50".
		String value = text == null ? "" : text.replaceAll("[^0-9.]", "");
		return value.length() == 0 ? "0" : value;
	}
}
