/*
 * Sends a ledger request for the member in the fragment's arguments. When the answer arrives,
 * onResult fills one TextView with a header line and one line per ledger row, on the main thread.
 * The view is returned empty first. An error answer leaves it empty and shows a toast instead.
 */
package com.mivivik.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.smartapps.services.ServiceRequest;
import com.mivivik.smartapps.util.UtilMethods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Shows the ledger rows of the member in "mbrsep": date, description, amount and balance.
 */
public class AccountLedger extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the TextView is kept, and the layout root is reached through its parent at the end.
		// So the text view must sit directly inside the layout's root.
		final TextView text = inflater.inflate(R.layout.text_view, container, false).findViewById(R.id.text);
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("mbrsep", getArguments().getString("mbrsep"));
		new ServiceRequest(getActivity(), "ledger", values) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				DecimalFormat formatter = UtilMethods.getFormatter();
				StringBuilder rows = new StringBuilder("Date  Description  Amount  Balance");
				JSONArray ledger = answer.getJSONArray("ledger");
				for (int i = 0; i < ledger.length(); i++) {
					JSONObject row = ledger.getJSONObject(i);
					// Amounts and balances go through the #,##0.00 pattern, so 1187.5 is shown as
					// "$1,187.50".
					rows.append("\n").append(row.getString("date")).append("  ").append(row.getString("description"))
							.append("  $").append(formatter.format(row.getDouble("amount")))
							.append("  $").append(formatter.format(row.getDouble("balance")));
				}
				text.setText(rows);
			}
		}.execute();
		return (View) text.getParent();
	}
}
