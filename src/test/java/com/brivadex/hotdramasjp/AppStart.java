/*
 * Starts a local server for the pages under stubs/site and asks the package manager which activity
 * answers the launcher intent. It then builds that activity through its lifecycle and waits until
 * the loading dialogs are gone. Finally it prints the title and each list row, numbered from 1.
 */
package com.brivadex.hotdramasjp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import site.SiteServer;

/**
 * The start, not a test: serves the sample pages through the site stand-in, launches the
 * manifest's launcher activity and prints the rows that it lists.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		SiteServer site = new SiteServer(new File("stubs/site"));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		// Because the class comes from the manifest, a different launcher activity fails at the
		// MainActivity cast below.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		MainActivity main = (MainActivity) Robolectric.buildActivity(type, launcher).setup().get();
		TestSite.waitForLoads();
		System.out.println(main.titleTextView.getText());
		List<String> rows = TestSite.rows(main.listView);
		for (int i = 0; i < rows.size(); i++) {
			System.out.println((i + 1) + ". " + rows.get(i));
		}
		site.stop();
	}
}
