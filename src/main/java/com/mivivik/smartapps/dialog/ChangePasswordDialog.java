/*
 * A dialog form that checks the three password fields locally. When they pass, it sends the stored
 * user name with the current and new password as a changePassword request. The answer's message is
 * shown as a toast. An error answer skips onResult and is shown by ServiceRequest.
 */
package com.mivivik.smartapps.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.mivivik.smartapps.R;
import com.mivivik.smartapps.pojo.AccountDtls;
import com.mivivik.smartapps.services.ServiceRequest;
import com.mivivik.smartapps.util.Validate;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Current, new and confirm password fields; a valid form is sent as changePassword.
 */
public class ChangePasswordDialog extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.change_password, container, false);
		view.findViewById(R.id.submit).setOnClickListener(v -> changePassword(view));
		return view;
	}

	private void changePassword(View view) {
		String password = ((EditText) view.findViewById(R.id.currentPassword)).getText().toString();
		String newPassword = ((EditText) view.findViewById(R.id.newPassword)).getText().toString();
		String confirmPassword = ((EditText) view.findViewById(R.id.confirmPassword)).getText().toString();
		String errMessage = new Validate().validateRequired(new String[]{"Current Password", "New Password", "Confirm Password"},
				password, newPassword, confirmPassword);
		// The match is checked only once all three fields are filled, so an empty form reports the
		// empty field rather than a mismatch.
		if (errMessage == null && !newPassword.equals(confirmPassword)) {
			errMessage = "Confirm Password: Must match the new password.";
		}
		if (errMessage != null) {
			Toast.makeText(getActivity(), errMessage, Toast.LENGTH_LONG).show();
			return;
		}
		HashMap<String, Object> values = new HashMap<String, Object>();
		// The user name comes from AccountDtls, so it is set only after MainActivity has stored
		// the account.
		values.put("userName", AccountDtls.getAccountDtls().getUserName());
		values.put("password", password);
		// The confirmation is not sent; it serves only the local check.
		values.put("newPassword", newPassword);
		new ServiceRequest(getActivity(), "changePassword", values) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				Toast.makeText(activity, answer.getString("message"), Toast.LENGTH_LONG).show();
			}
		}.execute();
	}
}
