/*
 * Shows the create_arrangement_form. On submit it checks that Amount and Due Date were filled,
 * then sends a createArrangement request for the member in the arguments. The new arrangement
 * number from the answer appears in a toast. A validation message or an error answer is shown
 * instead, and nothing is sent or stored.
 */
package com.mivivik.smartapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.mivivik.smartapps.services.ServiceRequest;
import com.mivivik.smartapps.util.UtilMethods;
import com.mivivik.smartapps.util.Validate;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Amount and due date of a new payment arrangement for the member in "mbrsep".
 */
public class CreateArrangements extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.create_arrangement_form, container, false);
		// The lambda keeps the inflated view, so each click reads the fields' contents at that
		// moment.
		view.findViewById(R.id.submit).setOnClickListener(v -> createArrangement(view));
		return view;
	}

	private void createArrangement(View view) {
		String amount = ((EditText) view.findViewById(R.id.amount)).getText().toString();
		String dueDate = ((EditText) view.findViewById(R.id.dueDate)).getText().toString();
		// ScreensTest expects the message to name the first empty field, for example "Amount: The
		// required field is empty." when both are empty.
		String errMessage = new Validate().validateRequired(new String[]{"Amount", "Due Date"}, amount, dueDate);
		if (errMessage != null) {
			Toast.makeText(getActivity(), errMessage, Toast.LENGTH_LONG).show();
			return;
		}
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("mbrsep", getArguments().getString("mbrsep"));
		// Only digits and dots are sent, so "$120.50" goes out as 120.50.
		values.put("amount", new UtilMethods(getActivity()).getdecimal(amount));
		// Spaces around the date are trimmed, and its format is not checked before sending.
		values.put("dueDate", dueDate.trim());
		new ServiceRequest(getActivity(), "createArrangement", values) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				Toast.makeText(activity, "Payment arrangement " + answer.getString("arrangeNbr") + " was created.", Toast.LENGTH_LONG).show();
			}
		}.execute();
	}
}
