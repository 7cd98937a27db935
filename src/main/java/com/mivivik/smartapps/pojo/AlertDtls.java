/*
 * Holds one list, created empty in a final field, so callers change rows through getAlertList.
 */
package com.mivivik.smartapps.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The usage-alert rows that Utils.validateUsgAlertList checks.
 */
public class AlertDtls {
	private final List<AlertItem> alertList = new ArrayList<AlertItem>();

	public List<AlertItem> getAlertList() {
		return alertList;
	}
}
