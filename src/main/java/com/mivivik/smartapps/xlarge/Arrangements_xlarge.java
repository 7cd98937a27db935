/*
 * Lists arrangements and opens the details for a tapped row. onCreate reads the member separator
 * and position from the intent, stores both in a new intntValues map, runs init2 and attaches an
 * adapter wired to a listener. The listener adds the tapped row's arrangement number to that same
 * map and starts the details service with it.
 */
package com.mivivik.smartapps.xlarge;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import com.mivivik.smartapps.Data;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.adapters.ArrangementsListAdapter;
import com.mivivik.smartapps.pojo.ArrangementItem;
import com.mivivik.smartapps.pojo.ArrangementsPojo;
import com.mivivik.smartapps.services.ArrangementsDetailsServices;

import java.util.HashMap;

public class Arrangements_xlarge extends CountTimer
{

	private ListView arrangementsListView;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_arrangement);
		curentInstance = this;
		Data.Account.currentActivity = 25;
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mbrsep = bundle.getString("mbrsep");
			try{
				// Position may arrive as a String or an int: "3" parses directly, while an int
				// extra makes getString return null, so parseInt throws and getInt supplies the
				// value. With no extras at all, mbrsep and pos keep their inherited values.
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

        init2(getString(R.string.arrangements_screen_title), intntValues);
		arrangementsListView = findViewById(R.id.arrangementsList);
		ArrangementsListAdapter arrngmntListAdapter = new ArrangementsListAdapter(this, arrangementsDtlsListener);
		arrangementsListView.setAdapter(arrngmntListAdapter);
	}

	
	/**
	 * Initialized with the object, before onCreate runs, so it already exists when the adapter is
	 * built.
	 */
	private ArrangementsListAdapter.ArrangementsDtlsListener arrangementsDtlsListener  = new ArrangementsListAdapter.ArrangementsDtlsListener(){

		@Override
		public void onArrangementsDtls(int position) {
			ArrangementItem item = ArrangementsPojo.getArrangementsPojo(Arrangements_xlarge.this).getArrangementItems().get(position);
			// Writes into the shared map, so each later tap overwrites the previous arrangement
			// number.
			intntValues.put("arrangeNbr", item.getArrangeNbr());
			new ArrangementsDetailsServices(Arrangements_xlarge.this, intntValues).execute();
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A fresh adapter with the same listener is attached on every configuration change, before
		// the orientation handling below.
		ArrangementsListAdapter arrngmntListAdapter = new ArrangementsListAdapter(this, arrangementsDtlsListener);
		arrangementsListView.setAdapter(arrngmntListAdapter);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Data.Account.potrait = false;
			changeOrientationLayoutLandscape2();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Data.Account.potrait = true;
			changeOrientationLayoutPortrait2();
		}
		
	}

}
