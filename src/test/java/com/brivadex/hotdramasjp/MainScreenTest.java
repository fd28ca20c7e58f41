/*
 * Exercises the main screen's bar, tabs, exit path and ad banners against a local server started
 * once for the class from stubs/site. Most checks read the uri that the tapped control started,
 * through TestSite.started. onlyBrowserFor leaves a browser as the only handler, which forces each
 * fallback link.
 */
package com.brivadex.hotdramasjp;

import static com.brivadex.hotdramasjp.TestSite.onlyBrowserFor;
import static com.brivadex.hotdramasjp.TestSite.open;
import static com.brivadex.hotdramasjp.TestSite.rows;
import static com.brivadex.hotdramasjp.TestSite.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import site.SiteServer;

/** More apps, feedback, back, exit, ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private static SiteServer site;

	@BeforeClass
	public static void startSite() throws Exception {
		site = new SiteServer(new File("stubs/site"));
	}

	@AfterClass
	public static void stopSite() {
		site.stop();
	}

	@Test
	public void theIconAndTab1ListMoreAppsAndATapOpensItsStorePageElseItsLink() throws Exception {
		MainActivity main = ShowListTest.launch();
		main.tab1ImageView.performClick();
		// Tab 1 starts AppActivity. The icon tap then starts it again, and open builds that second
		// one.
		assertEquals(AppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.iconImageView.performClick();
		AppActivity apps = open(main, AppActivity.class);
		assertEquals(List.of("單字卡、測驗", "記事本"), rows(apps.listView));

		shadowOf(apps.listView).performItemClick(0);
		// Row 0 starts a market: link for its package.
		assertEquals("market://details?id=com.example.wordcards", started(apps));

		// When market: links no longer resolve and only a browser handles this page, row 1 opens
		// its plain link.
		onlyBrowserFor("http://appcode.example/notebook.html");
		shadowOf(apps.listView).performItemClick(1);
		assertEquals("http://appcode.example/notebook.html", started(apps));
	}

	@Test
	public void theBackButtonAndTheIconActAsTheScreensBack() throws Exception {
		// With the Exit extra set to true, back leaves the app: the screen finishes and a home
		// intent is started.
		Intent exit = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class).putExtra("Exit", true);
		AppActivity apps = Robolectric.buildActivity(AppActivity.class, exit).setup().get();
		apps.backImageView.performClick();
		assertTrue(apps.isFinishing());
		assertTrue(shadowOf(apps).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// A fresh activity is built for the icon tap, since the first one is already finishing.
		apps = Robolectric.buildActivity(AppActivity.class, exit).setup().get();
		apps.iconImageView.performClick();
		assertTrue(apps.isFinishing());
		assertTrue(shadowOf(apps).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void theCommentButtonAndTab2OpenThisAppsStorePageElseTheWebPage() throws Exception {
		MainActivity main = ShowListTest.launch();
		main.commentImageView.performClick();
		// The comment image and tab 2 both open the store page for this app's package name.
		assertEquals("market://details?id=com.brivadex.hotdramasjp", started(main));
		main.tab2ImageView.performClick();
		assertEquals("market://details?id=com.brivadex.hotdramasjp", started(main));

		// Only the https store page resolves now, so the same tap falls back to the web page.
		onlyBrowserFor("https://play.google.com/store/apps/details?id=com.brivadex.hotdramasjp");
		main.commentImageView.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.brivadex.hotdramasjp", started(main));
	}

	@Test
	public void backOnTheMainScreenAsksAndConfirmingEndsItWhenNoExitAdIsReady() throws Exception {
		MainActivity main = ShowListTest.launch();
		main.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("確定要離開嗎?", shadowOf(ask).getMessage().toString());
		// The positive button of the exit question keeps the app open; only the negative one ends
		// it.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the queued dialog click run before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	/**
	 * The instance initializer turns showAD off before any lifecycle call, so this main screen
	 * runs with no ads.
	 */
	public static class MainWithoutAds extends MainActivity {
		{
			showAD = false;
		}
	}

	@Test
	public void aMainScreenWithoutAdsResumesAndExitsWithoutAnInterstitial() throws Exception {
		ActivityController<MainWithoutAds> controller = Robolectric.buildActivity(MainWithoutAds.class).setup();
		TestSite.waitForLoads();
		// Repeated pause and resume rounds must not fail while ads are off.
		for (int i = 0; i < 4; i++) {
			controller.pause().resume();
		}
		controller.get().onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void everyScreenHasABannerAndTheMainScreenKeepsRunningItsAdsAndSessions() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		TestSite.waitForLoads();
		// Eight full stop and restart cycles must run without failing, keeping the ads and
		// sessions going.
		for (int i = 0; i < 8; i++) {
			controller.pause().stop().restart().start().resume();
		}
		MainActivity main = controller.get();
		main.tab3ImageView.performClick();
		Activity search = open(main, SearchActivity.class);
		main.tab4ImageView.performClick();
		Activity love = open(main, LoveActivity.class);
		// Each screen must hold an AdView as the first child of its adLayout, including a detail
		// screen opened through DetailActivityTest.detail.
		for (Activity screen : List.of(main, search, love, DetailActivityTest.detail(0))) {
			assertTrue(((LinearLayout) screen.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		}
	}
}
