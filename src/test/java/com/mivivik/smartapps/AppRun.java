/*
 * A Robolectric test that starts MainActivity through StandIn and prints every visible text in its
 * window. When a menu name is given, it also opens that screen for member position 0 and prints
 * it.
 */
package com.mivivik.smartapps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.smartapps.util.MenuActionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app against the server stand-in and prints what its screens show:
 * mvn -q test -Dtest=AppRun [-Dmenu=MenuActionType name]. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	public void run() throws Exception {
		StandIn standIn = new StandIn();
		MainActivity main = standIn.start();
		print(main);
		String menu = System.getProperty("menu");
		if (menu != null && menu.length() > 0) {
			// valueOf needs the exact enum name, such as -Dmenu=BudgetBilling; any other name
			// throws IllegalArgumentException.
			print(standIn.open(main, MenuActionType.valueOf(menu), 0));
		}
		standIn.server.stop();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		// Only the latest toast is printed, so an earlier toast from the same run does not appear.
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("(message) " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(View view) {
		// A hidden view skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text views with empty text print nothing. Groups are walked depth first, in child order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
