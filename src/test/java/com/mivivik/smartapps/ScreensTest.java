/*
 * Robolectric tests that drive the screens against StandIn's server, which @Before starts and
 * @After stops for each test. Most tests call standIn.start for a loaded MainActivity, then
 * standIn.open with a MenuActionType and a member position. They then read the resulting texts,
 * titles and toasts. The expected strings assume StandIn's data for members 100234001 and
 * 100234002. Data.Account, Menus and ArrangementsPojo are static, so within a test a value stored
 * in one step is still there in the next.
 */
package com.mivivik.smartapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.pojo.ArrangementItem;
import com.mivivik.smartapps.pojo.ArrangementsPojo;
import com.mivivik.smartapps.pojo.Menus;
import com.mivivik.smartapps.util.MenuActionType;
import com.mivivik.smartapps.xlarge.CSCase_Detail_xlarge;
import com.mivivik.smartapps.xlarge.CreateArrangements_xlarge;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private StandIn standIn;

	@Before
	public void startServer() throws Exception {
		standIn = new StandIn();
	}

	@After
	public void stopServer() {
		standIn.server.stop();
	}

	@Test
	public void startShowsMembersAndMenuAndOpensAnEntryForTheChosenMember() throws Exception {
		MainActivity main = standIn.start();
		RadioGroup members = (RadioGroup) main.findViewById(R.id.memberList);
		// Child 1 is the second member, labelled "Member " plus its memberSep.
		assertEquals("Member 100234002", text(members.getChildAt(1)));
		LinearLayout menu = (LinearLayout) main.findViewById(R.id.menuList);
		// One button per MenuActionType, seven in all.
		assertEquals(7, menu.getChildCount());
		// This label comes from the server's menus object rather than the built-in menu_labels
		// fallback.
		assertEquals("Member Messages", text(menu.getChildAt(MenuActionType.UtilityCommunications.ordinal())));

		// Opening at position 1 selects the second member, so membersep and the intent extras name
		// 100234002 and position 1.
		CountTimer screen = standIn.open(main, MenuActionType.AccountLedger, 1);
		assertEquals("100234002", Data.Account.membersep);
		assertEquals("Account_Ledger_xlarge 100234002 1", screen.getClass().getSimpleName() + " "
				+ screen.getIntent().getStringExtra("mbrsep") + " " + screen.getIntent().getIntExtra("position", -1));
	}

	@Test
	public void startWithNoServerTellsTheMessage() {
		// With the server stopped before start, the account request fails and ServiceRequest shows
		// its unreachable message.
		standIn.server.stop();
		MainActivity main = standIn.start();
		assertEquals("The server could not be reached. Please try again later.", ShadowToast.getTextOfLatestToast());
		// showAccount never runs, so no member buttons are added.
		assertEquals(0, ((RadioGroup) main.findViewById(R.id.memberList)).getChildCount());
	}

	@Test
	public void titleBarShowsTheMemberAndFollowsRotation() {
		// The activity is built straight from an intent, without MainActivity, so its extras alone
		// feed the title bar.
		ActivityController<CreateArrangements_xlarge> controller = Robolectric.buildActivity(CreateArrangements_xlarge.class,
				new Intent(context, CreateArrangements_xlarge.class).putExtra("mbrsep", "100234002").putExtra("position", 1)).setup();
		View portrait = controller.get().getActionBar().getCustomView();
		assertEquals("Payment Arrangement", text(portrait.findViewById(R.id.titleText)));
		assertEquals("Member 100234002", text(portrait.findViewById(R.id.memberText)));
		// The expected orientations show that the title_bar layout differs by orientation:
		// vertical here, horizontal after rotating.
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) portrait).getOrientation());

		View landscape = rotate(controller, "land").getActionBar().getCustomView();
		assertFalse(Data.Account.potrait);
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) landscape).getOrientation());
		assertEquals("Member 100234002", text(landscape.findViewById(R.id.memberText)));
		// Rotating back builds a new bar instead of reusing the landscape one, because init2
		// inflates on every call.
		assertNotSame(landscape, rotate(controller, "port").getActionBar().getCustomView());
		assertTrue(Data.Account.potrait);
	}

	@Test
	public void accountInfoShowsTheUserAndMembers() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.AccountInfo, 1);
		assertEquals("Account Info", text(screen.getActionBar().getCustomView().findViewById(R.id.titleText)));
		// Opening Account Info stores its MenuActionType name under selectMenu in the app's
		// preferences file.
		assertEquals("AccountInfo", context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString("selectMenu", null));
		// Position 1 marks the second member as selected.
		assertEquals("User Name: jsmith\n\nMembers:\n100234001\n100234002 (selected)", text(screen.findViewById(R.id.text)));
	}

	@Test
	public void accountLedgerShowsTheMembersRows() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.AccountLedger, 0);
		// 1187.5 is formatted with grouping as $1,187.50 for both the amount and the balance.
		assertTrue(text(screen.findViewById(R.id.text)).endsWith("\n11/01/2026  Electric bill  $1,187.50  $1,187.50"));
	}

	@Test
	public void memberCommunicationsShowsTheMembersCasesUnderTheUtilitysLabel() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.UtilityCommunications, 1);
		// The screen takes its title from the server's label for UtilityCommunications.
		assertEquals("Member Messages", screen.getTitle().toString());
		assertEquals("Case  Subject  Status\nC-5520  Meter reading question  Open", text(screen.findViewById(R.id.text)));
		// Once the stored label is empty, the screen is expected to fall back to the built-in
		// title.
		Menus.setMenuString("UtilityCommunications", "");
		assertEquals("Member Communications", Robolectric.setupActivity(CSCase_Detail_xlarge.class).getTitle().toString());
	}

	@Test
	public void changePasswordChecksTheFormThenTheServer() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.ChangePassword, 0);
		// The first empty field is reported before any request is sent.
		assertEquals("Current Password: The required field is empty.", changePassword(screen, "", "New1", "New1"));
		// New and confirm values that are filled but differ also fail locally.
		assertEquals("Confirm Password: Must match the new password.", changePassword(screen, "Power2024", "New1", "New2"));
		// A wrong current password comes back from the server as the toast text.
		assertEquals("The current password is incorrect.", changePassword(screen, "wrong", "New1", "New1"));
		assertEquals("Your password has been changed.", changePassword(screen, "Power2024", "New1", "New1"));
		// The asserts expect the server to have kept New1. The old password is now refused, and
		// New1 is accepted in the next step.
		assertEquals("The current password is incorrect.", changePassword(screen, "Power2024", "New2", "New2"));
		assertEquals("Your password has been changed.", changePassword(screen, "New1", "New2", "New2"));
	}

	@Test
	public void budgetBillingShowsTheMembersEnrollment() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.BudgetBilling, 0);
		assertEquals(21, Data.Account.currentActivity);
		assertEquals("Budget Billing", screen.getTitle().toString());
		// Member 0 is enrolled at 135, shown as $135.00; member 1 is not enrolled.
		assertEquals("Enrolled in budget billing.\nMonthly amount: $135.00", text(screen.findViewById(R.id.text)));
		screen = standIn.open(standIn.start(), MenuActionType.BudgetBilling, 1);
		assertEquals("Not enrolled in budget billing.", text(screen.findViewById(R.id.text)));
	}

	@Test
	public void arrangementsListTheMembersArrangementsWithDetails() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.Arrangements, 0);
		ListView list = (ListView) screen.findViewById(R.id.arrangementsList);
		// The row view is asked of the adapter directly, so no layout pass is needed.
		View row = list.getAdapter().getView(0, null, list);
		// Amount "600" goes through getdecimal and the money format to become $600.00.
		assertEquals("#7001  $600.00  due 12/20/2026  Active", text(row.findViewById(R.id.arrangementText)));
		row.findViewById(R.id.detailsButton).performClick();
		// settle is called after each click that sends a request, before its dialog or toast is
		// read.
		standIn.settle();
		assertEquals("Amount: $600.00\nDue date: 12/20/2026\nStatus: Active\n\nInstallments:\n12/20/2026  $300.00\n01/20/2027  $300.00",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Object adapter = list.getAdapter();
		// A configuration change is expected to give the list a new adapter over the same single
		// arrangement.
		screen.onConfigurationChanged(screen.getResources().getConfiguration());
		assertNotSame(adapter, list.getAdapter());
		assertEquals(1, list.getAdapter().getCount());

		// Refilling the shared list in place makes the new adapter show arrangement 404 on its
		// next getView.
		ArrangementsPojo.getArrangementsPojo(screen).setArrangementItems(new JSONArray("[{\"arrangeNbr\": \"404\"}]"));
		list.getAdapter().getView(0, null, list).findViewById(R.id.detailsButton).performClick();
		standIn.settle();
		// The server's error answer for an unknown number appears as a toast instead of a dialog.
		assertEquals("Unknown arrangement 404.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createArrangementChecksTheFormThenAddsIt() throws Exception {
		CountTimer screen = standIn.open(standIn.start(), MenuActionType.CreateArrangements, 1);
		// Both fields are empty, and Amount, the first, is reported.
		screen.findViewById(R.id.submit).performClick();
		assertEquals("Amount: The required field is empty.", ShadowToast.getTextOfLatestToast());
		((TextView) screen.findViewById(R.id.amount)).setText("$120.50");
		// The $ sign is accepted, so only Due Date is still empty.
		screen.findViewById(R.id.submit).performClick();
		assertEquals("Due Date: The required field is empty.", ShadowToast.getTextOfLatestToast());
		((TextView) screen.findViewById(R.id.dueDate)).setText("02/01/2027");
		screen.findViewById(R.id.submit).performClick();
		standIn.settle();
		assertEquals("Payment arrangement 7003 was created.", ShadowToast.getTextOfLatestToast());

		// Reopening Arrangements for member 1 refills the shared list, and index 1 is the new
		// arrangement.
		standIn.open(standIn.start(), MenuActionType.Arrangements, 1);
		ArrangementItem created = ArrangementsPojo.getArrangementsPojo(screen).getArrangementItems().get(1);
		// The amount sent as "120.50" comes back as 120.5, and a new arrangement starts as
		// Pending.
		assertEquals("7003 120.5 02/01/2027 Pending", created.getArrangeNbr() + " " + created.getAmount() + " " + created.getDueDate() + " " + created.getStatus());
	}

	/**
	 * Fills the three password fields, submits, settles any request and returns the latest toast.
	 * That toast may come from an earlier step if this one showed none.
	 */
	private String changePassword(CountTimer screen, String password, String newPassword, String confirmPassword) {
		((TextView) screen.findViewById(R.id.currentPassword)).setText(password);
		((TextView) screen.findViewById(R.id.newPassword)).setText(newPassword);
		((TextView) screen.findViewById(R.id.confirmPassword)).setText(confirmPassword);
		screen.findViewById(R.id.submit).performClick();
		standIn.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static Activity rotate(ActivityController<? extends Activity> controller, String orientation) {
		// Adding "+land" or "+port" to the qualifiers changes the orientation in the configuration
		// that the controller then delivers.
		RuntimeEnvironment.setQualifiers("+" + orientation);
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		return controller.get();
	}

	private static String text(View view) {
		// Casts to TextView, so it fails on any other kind of view.
		return ((TextView) view).getText().toString();
	}
}
