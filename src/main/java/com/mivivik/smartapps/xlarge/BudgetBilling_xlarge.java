/*
 * Reuses BudgetBillingUI and, after its creation, keeps the soft keyboard hidden and sets the
 * current-activity number. Any error from those two steps is ignored. Resuming re-registers the
 * current instance.
 */
package com.mivivik.smartapps.xlarge;

import android.os.Bundle;
import android.view.WindowManager;

import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.comnui.BudgetBillingUI;

public class BudgetBilling_xlarge extends BudgetBillingUI{


	boolean errHandling = false;
	String errMessage = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		curentInstance = this;

		try{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Data.Account.currentActivity = 21;
		}catch(Exception e){

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		curentInstance = this;
	}
	
	
}
