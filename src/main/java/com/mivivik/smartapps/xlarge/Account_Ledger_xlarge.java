/*
 * Hosts the AccountLedger fragment in the shared container layout. onCreate records this activity
 * as the current instance, sets the current-activity number, runs init2 with the title and adds
 * the fragment with the launching intent's extras. onResume only re-registers the instance.
 * Orientation changes set the shared portrait flag, then switch the layout.
 */
package com.mivivik.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.mivivik.smartapps.AccountLedger;
import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;

public class Account_Ledger_xlarge extends CountTimer
{
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity = 15;
        init2("Account Ledger", intntValues);
        if (findViewById(R.id.fragmentContainer) != null) {

			// Skipped on re-creation because the restored fragment is already attached.
			if (savedInstanceState != null) {
				return;
			}
			AccountLedger accntLedger = new AccountLedger();
			accntLedger.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, accntLedger).commit();
		}
	}

    @Override
	protected void onResume() {
		super.onResume();
		curentInstance = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Data.Account.potrait = false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait = true;
			changeOrientationLayoutPortrait2();
		}
	}

}
