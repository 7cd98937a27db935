/*
 * Shows ChangePasswordDialog as a fragment inside the shared container layout. It passes the
 * inherited intntValues to init2 unchanged and adds the fragment only on first creation. Resuming
 * re-registers the current instance. An orientation change sets the portrait flag, then switches
 * the layout.
 */
package com.mivivik.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.dialog.ChangePasswordDialog;

public class ChangePassword_xlarge extends CountTimer
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_layout_xlarge);
		curentInstance = this;
		Data.Account.currentActivity = 32;
		
		init2("Change Password", intntValues);
		
		if (findViewById(R.id.fragmentContainer) != null) {

			// A restored activity already has the fragment back, so adding it again would show
			// two.
			if (savedInstanceState != null) {
				return;
			}
			ChangePasswordDialog fragment = new ChangePasswordDialog();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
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
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
		{
			Data.Account.potrait = false;
			changeOrientationLayoutLandscape2();
		} 
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			Data.Account.potrait = true;
			changeOrientationLayoutPortrait2();
		}

	}


}
