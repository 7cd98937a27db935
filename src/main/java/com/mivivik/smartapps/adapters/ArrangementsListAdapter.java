/*
 * Adapts the shared ArrangementsPojo list to a ListView. It reads the list on every call rather
 * than keeping a copy. Each row's Details button passes its position to the listener the screen
 * supplied.
 */
package com.mivivik.smartapps.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivik.smartapps.R;
import com.mivivik.smartapps.pojo.ArrangementItem;
import com.mivivik.smartapps.pojo.ArrangementsPojo;
import com.mivivik.smartapps.util.UtilMethods;

/**
 * A row per ArrangementsPojo item: number, amount, due date, status, and a Details button.
 */
public class ArrangementsListAdapter extends BaseAdapter {

	/**
	 * Called with the row's position when that row's Details button is clicked.
	 */
	public interface ArrangementsDtlsListener {
		void onArrangementsDtls(int position);
	}

	private final Activity activity;
	private final ArrangementsDtlsListener listener;

	public ArrangementsListAdapter(Activity activity, ArrangementsDtlsListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return ArrangementsPojo.getArrangementsPojo(activity).getArrangementItems().size();
	}

	@Override
	public Object getItem(int position) {
		return ArrangementsPojo.getArrangementsPojo(activity).getArrangementItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, which is why the click listener below is set again on
		// every bind.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.arrangement_row, parent, false);
		ArrangementItem item = (ArrangementItem) getItem(position);
		// The amount is cleaned and then formatted. "600" gives "600.00", and an empty amount
		// becomes "0" and then "0.00".
		String amount = UtilMethods.getFormatter().format(Double.parseDouble(new UtilMethods(activity).getdecimal(item.getAmount())));
		((TextView) row.findViewById(R.id.arrangementText)).setText(
				"#" + item.getArrangeNbr() + "  $" + amount + "  due " + item.getDueDate() + "  " + item.getStatus());
		row.findViewById(R.id.detailsButton).setOnClickListener(v -> listener.onArrangementsDtls(position));
		return row;
	}
}
