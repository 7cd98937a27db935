/*
 * Hosts the CSCase_Detail fragment in the shared container layout. onCreate takes the member
 * separator and position from the intent, falls back to the account's stored separator, and puts
 * both into a new intntValues map. It then titles the screen from the menu configuration. The
 * fragment receives the intent extras unchanged.
 */
package com.mivivik.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.mivivik.smartapps.CSCase_Detail;
import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.pojo.Menus;

import java.util.HashMap;

public class CSCase_Detail_xlarge extends CountTimer
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_xlarge);

		curentInstance = this;
		Data.Account.currentActivity = 35;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mbrsep = bundle.getString("mbrsep");
			// Read only as an int; an absent or String-typed value leaves 0.
			pos = bundle.getInt("position");
		}
		// Covers both a missing extra and an empty string; in either case the map carries
		// Data.Account.membersep.
		if (mbrsep == null || mbrsep.length() == 0){
			mbrsep = Data.Account.membersep;
		}
		intntValues = new HashMap<String, Object>();
		intntValues.put("mbrsep", mbrsep);
		intntValues.put("position", pos);

		String appName = Menus.getMenuString("UtilityCommunications");

		// Uses the configured menu label as the title when present, otherwise the fixed text.
		if(appName == null || appName.length() == 0){
			init2("Member Communications", intntValues);
		}else{
			init2(appName, intntValues);
		}
		if (findViewById(R.id.fragmentContainer) != null) {

			if (savedInstanceState != null) {
				return;
			}
			CSCase_Detail csCase_Detail = new CSCase_Detail();
			csCase_Detail.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, csCase_Detail).commit();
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
