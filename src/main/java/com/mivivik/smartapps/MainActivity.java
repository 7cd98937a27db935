/*
 * The launcher screen requests the account and stores the user, settings and menu labels in shared
 * singletons. It then builds one radio button per member and one button per MenuActionType.
 * Choosing a member writes its index to pos and its number to Data.Account.membersep, which later
 * screens and requests read. All of this happens in showAccount after the answer arrives, so an
 * error answer leaves both lists empty.
 */
package com.mivivik.smartapps;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.pojo.AccountDtls;
import com.mivivik.smartapps.pojo.AccountMember;
import com.mivivik.smartapps.pojo.AppSettingsPOJO;
import com.mivivik.smartapps.pojo.ArrangementsPojo;
import com.mivivik.smartapps.pojo.Menus;
import com.mivivik.smartapps.services.ServiceRequest;
import com.mivivik.smartapps.util.MenuActionType;
import com.mivivik.smartapps.util.Utils;
import com.mivivik.smartapps.xlarge.AccountInfo_xlarge;
import com.mivivik.smartapps.xlarge.Account_Ledger_xlarge;
import com.mivivik.smartapps.xlarge.Arrangements_xlarge;
import com.mivivik.smartapps.xlarge.BudgetBilling_xlarge;
import com.mivivik.smartapps.xlarge.CSCase_Detail_xlarge;
import com.mivivik.smartapps.xlarge.ChangePassword_xlarge;
import com.mivivik.smartapps.xlarge.CreateArrangements_xlarge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The launcher: loads the account, lets the user choose a member and opens the menu's screens.
 */
public class MainActivity extends CountTimer {
	// The chosen member's index in AccountDtls' member list.
	public static int pos;
	// The screen of each MenuActionType, in the enum's order.
	private static final Class<?>[] screens = {AccountInfo_xlarge.class, Account_Ledger_xlarge.class, Arrangements_xlarge.class,
			CreateArrangements_xlarge.class, BudgetBilling_xlarge.class, CSCase_Detail_xlarge.class, ChangePassword_xlarge.class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// curentInstance is static, so it points at whichever screen assigned it last.
		curentInstance = this;
		// intntValues is still empty here, so the title bar shows no member line.
		init2(Utils.getApplicationName(this), intntValues);
		new ServiceRequest(this, "account", new HashMap<String, Object>()) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				showAccount(answer);
			}
		}.execute();
	}

	private void showAccount(JSONObject answer) throws JSONException {
		AccountDtls accountDtls = AccountDtls.getAccountDtls();
		// A missing key throws JSONException, and ServiceRequest then shows its read-failure
		// toast. Anything stored before that key stays stored.
		accountDtls.setUserName(answer.getString("userName"));
		JSONObject settings = answer.getJSONObject("settings");
		AppSettingsPOJO.getAppSetings().setParam498(settings.getInt("param498"));
		AppSettingsPOJO.getAppSetings().setThirdParam_128(settings.getInt("thirdParam_128"));
		JSONObject menus = answer.getJSONObject("menus");
		// Every key is stored, even one that names no MenuActionType.
		for (Iterator<String> names = menus.keys(); names.hasNext(); ) {
			String name = names.next();
			Menus.setMenuString(name, menus.getString(name));
		}

		List<AccountMember> members = new ArrayList<AccountMember>();
		JSONArray memberArray = answer.getJSONArray("members");
		RadioGroup memberList = findViewById(R.id.memberList);
		for (int i = 0; i < memberArray.length(); i++) {
			// index and memberSep are copied into final locals, so each button's listener keeps
			// its own member.
			final int index = i;
			final String memberSep = memberArray.getJSONObject(i).getString("memberSep");
			members.add(new AccountMember(memberSep));
			RadioButton member = new RadioButton(this);
			member.setText("Member " + memberSep);
			member.setOnClickListener(v -> {
				pos = index;
				Data.Account.membersep = memberSep;
			});
			memberList.addView(member);
		}
		accountDtls.setMemberList(members);
		// Clicking the first button runs its listener at once, so a loaded account always has a
		// chosen member. With no members, pos and membersep keep their earlier values.
		if (members.size() > 0) {
			memberList.getChildAt(0).performClick();
		}

		LinearLayout menuList = findViewById(R.id.menuList);
		// menu_labels is indexed by ordinal, so it needs one entry per MenuActionType in enum
		// order.
		String[] labels = getResources().getStringArray(R.array.menu_labels);
		for (final MenuActionType type : MenuActionType.values()) {
			String label = Menus.getMenuString(type.name());
			Button entry = new Button(this);
			// A missing or empty server label falls back to the built-in one. The test's menus
			// give "Member Messages" for UtilityCommunications.
			entry.setText(label == null || label.length() == 0 ? labels[type.ordinal()] : label);
			entry.setOnClickListener(v -> openMenu(type));
			menuList.addView(entry);
		}
	}

	private void openMenu(MenuActionType type) {
		final Intent intent = new Intent(this, screens[type.ordinal()]);
		// ScreensTest expects this to be the member clicked last, for example 100234002 after
		// choosing position 1.
		intent.putExtra("mbrsep", Utils.getInstance().getCurrentMbrSep());
		intent.putExtra("position", pos);
		// Only Arrangements waits for a request; every other screen starts at once.
		if (type != MenuActionType.Arrangements) {
			startActivity(intent);
			return;
		}
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("mbrsep", intent.getStringExtra("mbrsep"));
		new ServiceRequest(this, "arrangements", values) {
			@Override
			protected void onResult(JSONObject answer) throws JSONException {
				ArrangementsPojo.getArrangementsPojo(MainActivity.this).setArrangementItems(answer.getJSONArray("arrangements"));
				// Starting the screen here means it opens only after the list is stored. An error
				// answer shows a toast and nothing opens.
				startActivity(intent);
			}
		}.execute();
	}
}
