/*
 * A ServiceRequest for one arrangement's details. The caller supplies the values and calls
 * execute. onResult shows the answer's amount, due date, status and installments in an OK dialog
 * on the given activity.
 */
package com.mivivik.smartapps.services;

import android.app.Activity;
import android.app.AlertDialog;

import com.mivivik.smartapps.util.UtilMethods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Asks arrangementDetails and shows the arrangement and its installments in a dialog.
 */
public class ArrangementsDetailsServices extends ServiceRequest {

	public ArrangementsDetailsServices(Activity activity, HashMap<String, Object> values) {
		super(activity, "arrangementDetails", values);
	}

	@Override
	protected void onResult(JSONObject answer) throws JSONException {
		DecimalFormat formatter = UtilMethods.getFormatter();
		StringBuilder text = new StringBuilder("Amount: $").append(formatter.format(answer.getDouble("amount")))
				.append("\nDue date: ").append(answer.getString("dueDate"))
				.append("\nStatus: ").append(answer.getString("status"))
				.append("\n\nInstallments:");
		JSONArray installments = answer.getJSONArray("installments");
		// Each installment adds one line, so amount 300 shows as "$300.00". With no installments,
		// only the heading remains.
		for (int i = 0; i < installments.length(); i++) {
			JSONObject installment = installments.getJSONObject(i);
			text.append("\n").append(installment.getString("dueDate")).append("  $")
					.append(formatter.format(installment.getDouble("amount")));
		}
		// An error answer such as "Unknown arrangement 404." never reaches this point.
		// ServiceRequest shows it as a toast, and no dialog opens.
		new AlertDialog.Builder(activity).setTitle("Arrangement " + answer.getString("arrangeNbr"))
				.setMessage(text).setPositiveButton(android.R.string.ok, null).show();
	}
}
