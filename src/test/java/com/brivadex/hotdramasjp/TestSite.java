/*
 * Helpers that let the Robolectric tests wait for the app's loads, read list rows and follow the
 * intents the app started. Waiting works by idling the main looper again and again, so work posted
 * from other threads gets to run.
 */
package com.brivadex.hotdramasjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: wait for the app's worker threads, read rows, follow started activities.
 */
public class TestSite {

	/**
	 * Polls up to 500 times, idling the main looper and then sleeping 20 ms, so a condition has
	 * about 10 seconds before the test fails.
	 */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** Waits until no loading dialog shows. */
	public static void waitForLoads() throws InterruptedException {
		waitFor(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				// The isShowing check skips dialogs that were shown and then dismissed.
				if (dialog instanceof ProgressDialog && dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	/** The titleTextView text of each row. */
	public static List<String> rows(AdapterView<? extends Adapter> list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row view fresh from the adapter, with no recycled view, so the text
			// reflects the adapter's data and not what is on screen.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
		}
		return rows;
	}

	/** Starts, as Android would, the activity that from started last, after its loads end. */
	public static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when the last started activity is not the expected class.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		waitForLoads();
		return activity;
	}

	/** The uri that from started last, once the taps queued on the main looper have run. */
	public static String started(Activity from) {
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the intent's data uri, such as a market: or http link.
		return shadowOf(from).getNextStartedActivity().getDataString();
	}

	/** Leaves only a browser for url: other views (a market: link, an app) find no activity. */
	public static void onlyBrowserFor(String url) {
		// checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
		// that nothing resolves, which drives the app's fallback branches.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
	}
}
