/*
 * Static session state shared by every screen; each field keeps its value for the life of the
 * process.
 */
package com.mivivik.smartapps;

/**
 * Shared session state of the screens.
 */
public class Data {
	public static class Account {
		public static boolean inAccList;
		// Which screen is in front; each screen sets its own number.
		public static int currentActivity;
		public static boolean potrait = true;
		// The chosen member, set by MainActivity.
		public static String membersep = "";
	}
}
