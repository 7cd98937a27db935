/*
 * Hosts the CreateArrangements fragment, using its own create_arrangements layout rather than the
 * shared container layout. onCreate gathers the member separator and position from the intent into
 * a new intntValues map, then calls init2 with that map. The fragment receives the raw extras.
 */
package com.mivivik.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.mivivik.smartapps.CreateArrangements;
import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;

import java.util.HashMap;

public class CreateArrangements_xlarge extends CountTimer
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_arrangements);
		curentInstance = this;
		Data.Account.currentActivity = 11;

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mbrsep = bundle.getString("mbrsep");
			try{
				// Accepts position as text or as an int: when the extra is an int, getString
				// yields null, parseInt throws and getInt supplies the value.
				pos = Integer.parseInt(bundle.getString("position"));
			}catch(Exception e){
				pos = bundle.getInt("position");
			}
		}
		intntValues = new HashMap<String, Object>();
		try{
			intntValues.put("mbrsep", mbrsep);
			intntValues.put("position", pos);
		}catch(SecurityException se){
			se.printStackTrace();
		}
		
		init2("Payment Arrangement", intntValues);

		// The fragment is added only if create_arrangements contains a fragmentContainer view and
		// this is not a re-creation.
		if (findViewById(R.id.fragmentContainer) != null) {

			if (savedInstanceState != null) {
				return;
			}
			CreateArrangements createArrangements = new CreateArrangements();
			createArrangements.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, createArrangements).commit();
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
