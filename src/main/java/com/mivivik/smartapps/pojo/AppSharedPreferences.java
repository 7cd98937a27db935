/*
 * Wraps the private SharedPreferences file "com.mivivik.smartapps" and keeps the selected menu
 * name and the service URL.
 */
package com.mivivik.smartapps.pojo;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivivik.smartapps.R;

/**
 * The app's settings, in the same SharedPreferences file as Utils.
 */
public class AppSharedPreferences {
	private final Context context;
	private final SharedPreferences prefs;

	private AppSharedPreferences(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE);
	}

	public static AppSharedPreferences getSharedPreferences(Context context) {
		// The application context is used, so the wrapper holds no activity. Each call makes a new
		// wrapper over the same file.
		return new AppSharedPreferences(context.getApplicationContext());
	}

	public void setSelectMenu(String name) {
		prefs.edit().putString("selectMenu", name).apply();
	}

	public String getServiceUrl() {
		// Until setServiceUrl stores a value, the service_url string resource is returned.
		return prefs.getString("serviceUrl", context.getString(R.string.service_url));
	}

	public void setServiceUrl(String url) {
		prefs.edit().putString("serviceUrl", url).apply();
	}
}
