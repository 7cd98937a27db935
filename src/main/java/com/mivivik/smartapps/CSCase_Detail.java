/*
 * Requests the cases of one member and lists them as text in a single TextView once the answer
 * arrives. A server error shows a toast and leaves the text empty.
 */
package com.mivivik.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.smartapps.services.ServiceRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows the cases of the member in "mbrsep": number, subject and status.
 */
public class CSCase_Detail extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final TextView text = inflater.inflate(R.layout.text_view, container, false).findViewById(R.id.text);
		// As in CSCase_Detail_xlarge, a missing or empty mbrsep falls back to Data.Account.membersep.
		String mbrsep = getArguments() == null ? null : getArguments().getString("mbrsep");
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("mbrsep", mbrsep == null || mbrsep.length() == 0 ? Data.Account.membersep : mbrsep);
		new ServiceRequest(getActivity(), "cases", values) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				JSONArray cases = answer.getJSONArray("cases");
				// An empty array gives only "No cases.". Otherwise the header comes first, then
				// one line per case, such as "C-5520  Meter reading question  Open".
				StringBuilder rows = new StringBuilder(cases.length() == 0 ? "No cases." : "Case  Subject  Status");
				for (int i = 0; i < cases.length(); i++) {
					JSONObject row = cases.getJSONObject(i);
					rows.append("\n").append(row.getString("caseNbr")).append("  ").append(row.getString("subject"))
							.append("  ").append(row.getString("status"));
				}
				text.setText(rows);
			}
		}.execute();
		// The parent of the text view is the inflated layout root. It is returned while the
		// request is still running, and onResult fills it later.
		return (View) text.getParent();
	}
}
