/*
 * Checks the main list, a show's video list and search against a local server started once for the
 * class from stubs/site. launch builds MainActivity and waits for its loading dialogs to close;
 * the other test classes reuse it. A per-test temporary folder lets a test serve empty or custom
 * pages, and stubs/site is then restored.
 */
package com.brivadex.hotdramasjp;

import static com.brivadex.hotdramasjp.TestSite.open;
import static com.brivadex.hotdramasjp.TestSite.rows;
import static com.brivadex.hotdramasjp.TestSite.waitForLoads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import site.SiteServer;

/** Show list, a show's videos, search. */
@RunWith(RobolectricTestRunner.class)
public class ShowListTest {
	private static SiteServer site;

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	@BeforeClass
	public static void startSite() throws Exception {
		site = new SiteServer(new File("stubs/site"));
	}

	@AfterClass
	public static void stopSite() {
		site.stop();
	}

	static MainActivity launch() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitForLoads();
		return main;
	}

	@Test
	public void mainScreenListsTheShowsLastLabelFirstWithoutFilteredLabels() throws Exception {
		// The stub index page decides this order and content: the last label comes first, and
		// filtered labels are left out.
		assertEquals(List.of("夏の約束", "海街日記", "東京物語"), rows(launch().listView));
	}

	@Test
	public void noShowsOrAFailedFetchAlerts() throws Exception {
		// An empty folder makes the index fetch fail, which must raise the same alert as an index
		// that lists no shows.
		site.folder = pages.getRoot();
		try {
			launch();
			assertEquals("目前暫時查無資料，\n正在修復中，請稍後再試。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

			File index = new File(pages.getRoot(), "jp.jplovetv.com/index.html");
			index.getParentFile().mkdirs();
			// A page that loads but holds no show markup gives an empty adapter and the same
			// alert.
			Files.writeString(index.toPath(), "<html><body>維護中</body></html>");
			MainActivity main = launch();
			assertEquals(0, main.listView.getAdapter().getCount());
			assertEquals("目前暫時查無資料，\n正在修復中，請稍後再試。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		} finally {
			site.folder = new File("stubs/site");
		}
	}

	@Test
	public void nothingLoadsOffline() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network nothing is fetched: no dialog appears, and the list never gets an
		// adapter.
		shadowOf(manager).setActiveNetworkInfo(null);
		MainActivity main = launch();
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(main.listView.getAdapter());
	}

	@Test
	public void tappingAShowListsItsVideosWithFullLinks() throws Exception {
		MainActivity main = launch();
		shadowOf(main.listView).performItemClick(0);
		VideoActivity videos = open(main, VideoActivity.class);
		assertEquals("夏の約束", videos.titleTextView.getText().toString());
		assertEquals(List.of("夏の約束 第1集", "夏の約束 第2集", "夏の約束 第3集"), rows(videos.listView));

		shadowOf(videos.listView).performItemClick(0);
		Intent detail = shadowOf(videos).getNextStartedActivity();
		// Each video row passes a Video extra whose url is the absolute page link.
		assertEquals("http://jp.jplovetv.com/2013/07/natsu-01.html", ((Video) detail.getParcelableExtra("Video")).url);
		// A second tap checks that each row index maps to its own video, not always to the first.
		shadowOf(videos.listView).performItemClick(1);
		detail = shadowOf(videos).getNextStartedActivity();
		assertEquals("http://jp.jplovetv.com/2013/07/natsu-02.html", ((Video) detail.getParcelableExtra("Video")).url);
	}

	@Test
	public void searchListsTheLoadedShowsHoldingTheKeyword() throws Exception {
		MainActivity main = launch();
		main.tab3ImageView.performClick();
		SearchActivity search = open(main, SearchActivity.class);
		assertEquals("搜尋節目", search.titleTextView.getText().toString());
		assertEquals("請輸入節目名稱", search.searchEditText.getHint().toString());
		// Before any keyword is entered, the search screen lists all three loaded shows.
		assertEquals(3, search.listView.getAdapter().getCount());

		// Setting the text alone does not filter. The search image's click runs searching, which
		// keeps only the shows whose name holds the keyword.
		search.searchEditText.setText("日記");
		search.searchImageView.performClick();
		assertEquals(List.of("海街日記"), rows(search.listView));

		shadowOf(search.listView).performItemClick(0);
		// Tapping a result passes that Show to the next screen under the Show extra.
		assertEquals("海街日記", ((Show) shadowOf(search).getNextStartedActivity().getParcelableExtra("Show")).name);
	}
}
