/*
 * Logs an exception at error level under the tag smartapps; a null message is logged as null.
 */
package com.mivivik.smartapps.util;

import android.util.Log;

public class MyLog {
	public static void print(Exception e) {
		Log.e("smartapps", String.valueOf(e.getMessage()), e);
	}
}
