/*
 * A static map shared by every screen. getMenuString returns null for a name never set, and
 * setting a name again overwrites it.
 */
package com.mivivik.smartapps.pojo;

import java.util.HashMap;

/**
 * The labels the utility gives its menu entries, by MenuActionType name.
 */
public class Menus {
	private static final HashMap<String, String> menuStrings = new HashMap<String, String>();

	public static String getMenuString(String name) {
		return menuStrings.get(name);
	}

	public static void setMenuString(String name, String label) {
		menuStrings.put(name, label);
	}
}
