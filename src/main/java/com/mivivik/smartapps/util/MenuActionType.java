/*
 * MainActivity indexes its screens and menu_labels arrays by ordinal, so the order matters.
 */
package com.mivivik.smartapps.util;

/**
 * The menu entries, in the order MainActivity shows them.
 */
public enum MenuActionType {
	AccountInfo, AccountLedger, Arrangements, CreateArrangements, BudgetBilling, UtilityCommunications, ChangePassword
}
