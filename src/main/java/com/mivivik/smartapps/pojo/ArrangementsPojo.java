/*
 * One shared list of ArrangementItem, refilled from each arrangements answer.
 */
package com.mivivik.smartapps.pojo;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The current member's payment arrangements, loaded before Arrangements_xlarge opens.
 */
public class ArrangementsPojo {
	private static final ArrangementsPojo arrangementsPojo = new ArrangementsPojo();
	private final List<ArrangementItem> arrangementItems = new ArrayList<ArrangementItem>();

	public static ArrangementsPojo getArrangementsPojo(Context context) {
		return arrangementsPojo;
	}

	public List<ArrangementItem> getArrangementItems() {
		// The same list object is always returned, so anyone holding it sees later refills.
		return arrangementItems;
	}

	public void setArrangementItems(JSONArray arrangements) {
		// Clearing first makes a refill replace the contents, and an empty array leaves the list
		// empty.
		arrangementItems.clear();
		for (int i = 0; i < arrangements.length(); i++) {
			arrangementItems.add(new ArrangementItem(arrangements.optJSONObject(i)));
		}
	}
}
