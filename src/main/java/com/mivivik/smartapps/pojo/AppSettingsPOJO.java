/*
 * One shared instance holds two integer settings. Each reads 0 until MainActivity stores the
 * account answer's values.
 */
package com.mivivik.smartapps.pojo;

/**
 * The utility's settings from the server's account answer.
 */
public class AppSettingsPOJO {
	/**
	 * Created once when the class loads and never replaced.
	 */
	private static final AppSettingsPOJO appSetings = new AppSettingsPOJO();
	private int param498;
	private int thirdParam_128;

	public static AppSettingsPOJO getAppSetings() {
		return appSetings;
	}

	public int getParam498() {
		return param498;
	}

	public void setParam498(int param498) {
		this.param498 = param498;
	}

	public int getThirdParam_128() {
		return thirdParam_128;
	}

	public void setThirdParam_128(int thirdParam_128) {
		this.thirdParam_128 = thirdParam_128;
	}
}
