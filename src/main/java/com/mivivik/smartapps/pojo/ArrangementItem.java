/*
 * Copies four fields from a JSON object as strings. optString gives "" for a missing key, so
 * {"arrangeNbr": "404"} yields an empty amount, due date and status.
 */
package com.mivivik.smartapps.pojo;

import org.json.JSONObject;

/**
 * One payment arrangement as the server gives it.
 */
public class ArrangementItem {
	private final String arrangeNbr, amount, dueDate, status;

	public ArrangementItem(JSONObject json) {
		arrangeNbr = json.optString("arrangeNbr");
		amount = json.optString("amount");
		dueDate = json.optString("dueDate");
		status = json.optString("status");
	}

	public String getArrangeNbr() {
		return arrangeNbr;
	}

	public String getAmount() {
		return amount;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getStatus() {
		return status;
	}
}
