/*
 * The base activity of the screens. Subclasses keep their mbrsep, pos and intntValues here and
 * call init2 to put a custom title bar in the action bar. init2 remembers its title and values so
 * that a rotation can rebuild the bar.
 */
package com.mivivik.smartapps.actvtmangngservs;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.mivivik.smartapps.R;

import java.util.HashMap;

/**
 * The activity every screen extends: it keeps the member and position a screen was opened for,
 * and builds the title bar.
 */
public class CountTimer extends FragmentActivity {
	/**
	 * It is static, so it holds whichever screen assigned it last.
	 */
	public static CountTimer curentInstance;
	public String mbrsep;
	public int pos;
	public HashMap<String, Object> intntValues = new HashMap<String, Object>();
	private String title;
	private HashMap<String, Object> titleValues;

	/**
	 * Shows the title and, under it, the member in values' "mbrsep" when there is one. The
	 * title_bar layout is taken for the current orientation.
	 */
	public void init2(String title, HashMap<String, Object> values) {
		this.title = title;
		// The map is kept by reference, so entries put into it after this call appear on the next
		// rebuild.
		titleValues = values;
		setTitle(title);
		// A new bar is inflated on every call, so each rebuild gets a new view.
		View bar = getLayoutInflater().inflate(R.layout.title_bar, null);
		((TextView) bar.findViewById(R.id.titleText)).setText(title);
		// With {mbrsep=100234002} the second line reads "Member 100234002". No mbrsep leaves it
		// empty.
		Object member = values == null ? null : values.get("mbrsep");
		((TextView) bar.findViewById(R.id.memberText)).setText(member == null ? "" : "Member " + member);
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(bar);
		}
	}

	/**
	 * Both orientation methods rebuild the bar from the stored title and values, so init2 must
	 * have run first.
	 */
	public void changeOrientationLayoutLandscape2() {
		init2(title, titleValues);
	}

	public void changeOrientationLayoutPortrait2() {
		init2(title, titleValues);
	}
}
