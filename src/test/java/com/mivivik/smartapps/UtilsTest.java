/*
 * Checks Utils and Validate in Robolectric's application context: stored background preferences,
 * member lookup by MainActivity.pos, alert-channel bit packing, usage-alert validation messages
 * and user-form checks. Several tests write shared static state (saved preferences, AccountDtls,
 * AppSettingsPOJO, MainActivity.pos), so each test sets what it relies on before asserting. The
 * helpers at the end build AlertItems, set the two app parameters that gate validation, and run
 * Utils.validateUsgAlertList over a fresh AlertDtls.
 */
package com.mivivik.smartapps;

import static org.junit.Assert.*;

import android.content.Context;

import com.mivivik.smartapps.pojo.*;
import com.mivivik.smartapps.util.Utils;
import com.mivivik.smartapps.util.Validate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void storedBackgroundIsReturnedByEveryReader() throws Exception {
		Utils utils = Utils.getInstance();
		// The two defaults are checked before anything is stored, since the setter below
		// overwrites them.
		assertEquals("@drawable/bg_login_1_small", utils.getPrefBackground(context));
		assertEquals("@drawable/bg_login_water_8", utils.getPrefBackgroundLoginWater(context));
		utils.setPrefBackground(context, "@drawable/chosen");
		int readers = 0;
		// Every public method whose name starts with getPrefBackground is called with the context,
		// so one stored value must come back from all of them.
		for (Method reader : Utils.class.getMethods()) {
			if (reader.getName().startsWith("getPrefBackground")) {
				assertEquals(reader.getName(), "@drawable/chosen", reader.invoke(utils, context));
				readers++;
			}
		}
		// A reader added or removed without updating this count fails the test.
		assertEquals(15, readers);
	}

	@Test
	public void currentMbrSepIsTheMemberAtPos() {
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		accountDtls.setMemberList(Arrays.asList(new AccountMember("11"), new AccountMember("22")));
		// With two members, pos 1 picks "22"; pos 2 is past the end and gives "" instead of
		// throwing, and so does pos 0 with an empty list.
		MainActivity.pos = 1;
		assertEquals("22", Utils.getInstance().getCurrentMbrSep());
		MainActivity.pos = 2;
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
		MainActivity.pos = 0;
		accountDtls.setMemberList(new ArrayList<AccountMember>());
		assertEquals("", Utils.getInstance().getCurrentMbrSep());
	}

	@Test
	public void alertChannelsArePackedAsBits() {
		AlertItem item = alert("38", false, false, "", "");
		// The four flags become bits 1, 2, 4 and 8 in argument order: first and third gives 1+4=5,
		// second and fourth gives 2+8=10.
		Utils.setCheckTypeEnable(item, true, false, true, false);
		assertEquals("5", item.getAlertType());
		assertTrue(Utils.getCheckTypeEnable(item.getAlertType(), 4));
		assertFalse(Utils.getCheckTypeEnable(item.getAlertType(), 2));
		// A query of 5 is false even though both of its bits are set, so only single-bit values
		// work as channel queries.
		assertFalse(Utils.getCheckTypeEnable(item.getAlertType(), 5));
		Utils.setCheckTypeEnable(item, false, true, false, true);
		assertEquals("10", item.getAlertType());
		assertTrue(Utils.getCheckTypeEnable(item.getAlertType(), 8));
	}

	@Test
	public void usageAlertsNeedThresholdAndUnitWhenAChannelIsOn() {
		settings(1, 0);
		// The empty item 14 with no channel passes, and so does 99 with a channel but empty
		// fields.
		assertNull(check(alert("38", true, true, "50", "$"), alert("14", false, true, "", ""), alert("99", true, true, "", "")));
		assertEquals("High Usage Alert Threshold: The required field is empty.", check(alert("38", true, true, "", "$")));
		assertEquals("Energy Usage Alert Unit: The required field is empty.", check(alert("12", true, true, "5", "")));
		// Items 40 and 32 pass, so the message comes from 41. Its threshold and unit are both
		// empty, and the unit is reported.
		assertEquals("Low Usage Alert (Daily) Unit: The required field is empty.",
				check(alert("40", true, true, "5", "kWh"), alert("32", true, true, "5", "Select"), alert("41", true, true, "", "")));
		// Item 39 has a threshold but no channel and fails; with showTwoCriteria false the same
		// item passes.
		assertEquals("High Usage Alert (Hourly): Select atleast one alert.", check(alert("39", false, true, "5", "kWh")));
		assertNull(check(alert("39", false, false, "5", "kWh")));
	}

	@Test
	public void usageAlertThresholdRangesDependOnTheUnit() {
		settings(0, 0);
		AlertItem dollar = alert("38", true, true, "$1234.5", "$");
		// A leading "$" is accepted, and the failing check still rewrites the threshold to
		// "1,234.50".
		assertEquals("High Usage Alert Threshold: Value must be less than 999.99.", check(dollar));
		assertEquals("1,234.50", dollar.getCriteriathresh());
		assertNull(check(alert("38", true, true, "999.99", "$"), alert("38", true, true, "0.01", "$")));
		// Dollar thresholds are accepted from 0.01 to 999.99, while 0.004 counts as not greater
		// than zero.
		assertEquals("High Usage Alert Threshold: The value should be greater than zero.", check(alert("38", true, true, "0.004", "$")));
		assertNull(check(alert("14", true, true, "99999", "kWh"), alert("14", true, true, "1", "kWh")));
		// With kWh the threshold must be a whole number from 1 to 99999, so 12.5 gets the same
		// message as 100000.
		assertEquals("High Energy Usage Alert Threshold: Must be 1 through 99999", check(alert("14", true, true, "12.5", "kWh")));
		assertEquals("High Energy Usage Alert Threshold: Must be 1 through 99999", check(alert("14", true, true, "100000", "kWh")));
	}

	@Test
	public void voiceCountsAsAChannelOnlyWithParam498On() {
		AlertItem voiceOnly = new AlertItem("38", false, false, false, true, true, "", "$");
		settings(1, 0);
		// This item has only the voice flag on and an empty threshold. It fails only with param498
		// 1 and thirdParam_128 0; setting either one to the other value lets it pass.
		assertEquals("High Usage Alert Threshold: The required field is empty.", check(voiceOnly));
		settings(1, 1);
		assertNull(check(voiceOnly));
		settings(0, 0);
		assertNull(check(voiceOnly));
	}

	@Test
	public void applicationNameIsTheManifestLabel() {
		// Robolectric reads this label from the app manifest.
		assertEquals("SmartApps", Utils.getApplicationName(context));
	}

	@Test
	public void userFormChecks() {
		Validate validate = new Validate();
		// A blank ID counts as empty, and an all-digit ID is rejected. The expected name messages
		// contain two spaces after the colon and must match exactly.
		assertEquals("User ID: The required field is empty.", validate.validateUserID(" "));
		assertEquals("User ID: Cannot contain all numeric characters.  At least one non-numeric character is required.",
				validate.validateUserID("12345"));
		assertNull(validate.validateUserID("user1"));
		AccountDtls.getAccountDtls().setUserName(null);
		assertEquals("First Name:  The required field is empty.", validate.validateFirstName(""));
		assertEquals("Last Name:  The required field is empty.", validate.validateLastName(null));
		assertNull(validate.validateFirstName("Ann"));
		// Once AccountDtls has a user name, an empty last name passes, so the name fields are
		// required only while the user name is null.
		AccountDtls.getAccountDtls().setUserName("ann");
		assertNull(validate.validateLastName(""));
	}

	private static AlertItem alert(String alertId, boolean sms, boolean showTwoCriteria, String threshold, String unit) {
		// The three middle channel flags, voice among them, are always false here, so only sms and
		// showTwoCriteria vary.
		return new AlertItem(alertId, sms, false, false, false, showTwoCriteria, threshold, unit);
	}

	private static void settings(int param498, int thirdParam128) {
		// These writes persist in the shared AppSettingsPOJO after the test ends.
		AppSettingsPOJO.getAppSetings().setParam498(param498);
		AppSettingsPOJO.getAppSetings().setThirdParam_128(thirdParam128);
	}

	private String check(AlertItem... items) {
		// A fresh AlertDtls keeps items from earlier checks out. The call returns null when every
		// item passes, or one error message otherwise.
		AlertDtls alertDtls = new AlertDtls();
		alertDtls.getAlertList().addAll(Arrays.asList(items));
		return Utils.validateUsgAlertList(context, alertDtls);
	}
}
