/*
 * Runs the app under Robolectric against a local AccountServer that starts on a free port and
 * becomes the app's saved service URL. AsyncTask work goes to a paused executor, so background
 * requests run only inside settle(). start() and open() each call settle() after launching, so
 * screens come back with their requests finished.
 */
package com.mivivik.smartapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.mivivik.smartapps.actvtmangngservs.CountTimer;
import com.mivivik.smartapps.pojo.AppSharedPreferences;
import com.mivivik.smartapps.util.MenuActionType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.AccountServer;

/**
 * Runs the app against the stand-in of stubs/ on a free port as a user would. Requests run in settle().
 */
public class StandIn {
	public final AccountServer server;
	private final PausedExecutorService executor = new PausedExecutorService();

	public StandIn() throws Exception {
		// Port 0 lets the OS choose a free port, which getUrl() reads back.
		server = new AccountServer(0, "stubs/account.json");
		AppSharedPreferences.getSharedPreferences(RuntimeEnvironment.getApplication()).setServiceUrl(server.getUrl());
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	public void settle() {
		// Idling the main looper can start new AsyncTasks, and running tasks posts their results
		// back to the looper, so the loop repeats until runAll executes nothing.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}

	public MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return main;
	}

	/** Chooses the member at index member on the main screen, then opens the menu entry. */
	@SuppressWarnings("unchecked")
	public <T extends CountTimer> T open(MainActivity main, MenuActionType menu, int member) throws Exception {
		((RadioGroup) main.findViewById(R.id.memberList)).getChildAt(member).performClick();
		((LinearLayout) main.findViewById(R.id.menuList)).getChildAt(menu.ordinal()).performClick();
		settle();
		// This is null if the click started no activity, and the next line then throws
		// NullPointerException.
		Intent next = shadowOf(main).getNextStartedActivity();
		// The intent is passed on so its extras reach the new screen; the cast trusts the caller's
		// T.
		T screen = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
		settle();
		return screen;
	}
}
