/*
 * Shows the AccountInfo fragment inside the shared container layout, on top of the CountTimer base
 * it extends. onCreate clears the account-list flag, saves AccountInfo as the selected menu,
 * registers this activity as the current instance and runs init2 with the screen title. onResume
 * repeats the registration and init2 each time the screen returns. Orientation changes set the
 * shared portrait flag and then switch the base layout.
 */
package com.mivivik.smartapps.xlarge;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mivivik.smartapps.AccountInfo;
import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.pojo.AppSharedPreferences;
import com.mivivik.smartapps.util.MenuActionType;

public class AccountInfo_xlarge extends CountTimer
{

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Data.Account.inAccList = false;

		setContentView(R.layout.fragment_layout_xlarge);
		Context mContext = getApplicationContext();
		AppSharedPreferences appPref = AppSharedPreferences.getSharedPreferences(mContext);
        appPref.setSelectMenu(MenuActionType.AccountInfo.name());


		curentInstance = this;
        Data.Account.currentActivity = 2;
        init2("Account Info", intntValues);
        if (findViewById(R.id.fragmentContainer) != null) {

			// On re-creation the fragment manager restores the earlier fragment itself, so adding
			// another would stack a duplicate.
			if (savedInstanceState != null) {
				return;
			}
			AccountInfo fragment = new AccountInfo();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
		}
	}

    @Override
	protected void onResume() {
		super.onResume();
		curentInstance = this;
		// Errors from init2 on resume are printed and ignored, so returning to the screen does not
		// stop the activity.
		try{
			init2("Account Info", intntValues);
		}catch(Exception err){
			err.printStackTrace();
		}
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
