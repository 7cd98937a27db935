/*
 * An activity that reads mbrsep and position from its starting intent and shows them in the title
 * bar. It sends both in a budgetBilling request and writes the enrollment text when the answer
 * returns.
 */
package com.mivivik.smartapps.comnui;

import android.os.Bundle;
import android.widget.TextView;

import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.services.ServiceRequest;
import com.mivivik.smartapps.util.UtilMethods;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows whether the member in "mbrsep" is enrolled in budget billing, and the amount.
 */
public class BudgetBillingUI extends CountTimer {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_view);
		Bundle bundle = getIntent().getExtras();
		// Without extras, mbrsep stays null and pos stays 0. The request still sends them, with
		// the null sent as the text null.
		if (bundle != null) {
			mbrsep = bundle.getString("mbrsep");
			pos = bundle.getInt("position");
		}
		intntValues = new HashMap<String, Object>();
		intntValues.put("mbrsep", mbrsep);
		intntValues.put("position", pos);
		init2("Budget Billing", intntValues);
		final TextView text = findViewById(R.id.text);
		new ServiceRequest(this, "budgetBilling", intntValues) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				// enrolled true with amount 135 gives "Monthly amount: $135.00". When enrolled is
				// false, the amount is not read.
				text.setText(answer.getBoolean("enrolled")
						? "Enrolled in budget billing.\nMonthly amount: $" + UtilMethods.getFormatter().format(answer.getDouble("amount"))
						: "Not enrolled in budget billing.");
			}
		}.execute();
	}
}
