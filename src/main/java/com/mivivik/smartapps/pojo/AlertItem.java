/*
 * Holds one usage alert. Every field is fixed at construction except criteriathresh and alertType,
 * which have setters.
 */
package com.mivivik.smartapps.pojo;

/**
 * One usage-alert row: its id, the chosen channels, and the threshold with its unit.
 */
public class AlertItem {
	private final String alertId;
	private final boolean smsChecked, emailChecked, pushChecked, voiceChecked, showTwoCriteria;
	private String criteriathresh;
	private final String criteriaunit;
	/**
	 * alertType is not a constructor argument, so it stays null until setAlertType is called.
	 */
	private String alertType;

	/**
	 * Arguments are stored in the order given. The four channel flags follow alertId as sms,
	 * email, push, voice, so callers must keep that order.
	 */
	public AlertItem(String alertId, boolean smsChecked, boolean emailChecked, boolean pushChecked, boolean voiceChecked,
					 boolean showTwoCriteria, String criteriathresh, String criteriaunit) {
		this.alertId = alertId;
		this.smsChecked = smsChecked;
		this.emailChecked = emailChecked;
		this.pushChecked = pushChecked;
		this.voiceChecked = voiceChecked;
		this.showTwoCriteria = showTwoCriteria;
		this.criteriathresh = criteriathresh;
		this.criteriaunit = criteriaunit;
	}

	public String getAlertId() {
		return alertId;
	}

	public boolean isSmsChecked() {
		return smsChecked;
	}

	public boolean isEmailChecked() {
		return emailChecked;
	}

	public boolean isPushChecked() {
		return pushChecked;
	}

	public boolean isVoiceChecked() {
		return voiceChecked;
	}

	public boolean isShowTwoCriteria() {
		return showTwoCriteria;
	}

	public String getCriteriathresh() {
		return criteriathresh;
	}

	/**
	 * The threshold can be replaced later, while its unit stays the one given at construction.
	 */
	public void setCriteriathresh(String criteriathresh) {
		this.criteriathresh = criteriathresh;
	}

	public String getCriteriaunit() {
		return criteriaunit;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}
}
