/*
 * Drives the detail screen through the real flow: launch the main list, tap the first show, tap a
 * video row, then open the detail activity that was started. One local server serves stubs/site
 * for the whole class, and tests that need their own pages point its folder at a temporary
 * directory, then restore it.
 */
package com.brivadex.hotdramasjp;

import static com.brivadex.hotdramasjp.TestSite.onlyBrowserFor;
import static com.brivadex.hotdramasjp.TestSite.open;
import static com.brivadex.hotdramasjp.TestSite.rows;
import static com.brivadex.hotdramasjp.TestSite.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import site.SiteServer;

/** Video sources, play a source. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
	/**
	 * Started once in startSite and stopped in stopSite, so every test shares this server and its
	 * folder field.
	 */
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

	/** Opens the first show's video at row, as a user taps there. */
	static DetailActivity detail(int row) throws InterruptedException {
		// Each open waits for the loading dialogs, so the row index refers to a fully loaded list.
		MainActivity main = ShowListTest.launch();
		shadowOf(main.listView).performItemClick(0);
		VideoActivity videos = open(main, VideoActivity.class);
		shadowOf(videos.listView).performItemClick(row);
		return open(videos, DetailActivity.class);
	}

	static GridView grid(DetailActivity detail) {
		return (GridView) detail.findViewById(R.id.gridListView);
	}

	@Test
	public void tappingAVideoListsItsParts() throws Exception {
		DetailActivity detail = detail(0);
		assertEquals("夏の約束", detail.titleTextView.getText().toString());
		LinearLayout cell = (LinearLayout) detail.findViewById(R.id.cellLayout);
		assertEquals("夏の約束 第1集", ((TextView) cell.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
		assertEquals(List.of("Part 1", "Part 2"), rows(grid(detail)));
	}

	@Test
	public void eachTypeCodeGivesItsSiteURLAndOtherPagesAreTheirOwnSource() throws Exception {
		// Changing the folder changes what the running server serves without a restart; the
		// finally block restores stubs/site for the tests that follow.
		site.folder = pages.getRoot();
		try {
			Map<String, String> first = Map.of(
					"2", "http://www.dailymotion.com/video/a1",
					"11", "http://www.56.com/u30/v_a1.html",
					"1", "http://www.youtube.com/watch?v=a1",
					"10", "http://v.youku.com/v_show/id_a1.html",
					"9", "http://www.letv.com/ptv/vplay/a1.html",
					"22", "http://www.tudou.com/programs/view/a1/",
					"12", "http://v.pps.tv/play_a1.html",
					"17", "http://www.bilibili.tv/video/ava1/index_1.html",
					"99", "http://jp.jplovetv.com/t99.html");
			for (String code : first.keySet()) {
				File page = new File(pages.getRoot(), "jp.jplovetv.com/t" + code + ".html");
				page.getParentFile().mkdirs();
				// Each page lists two ids, a1 and b2, plus one type code; the first source's
				// expected url is the code's url built from a1.
				Files.writeString(page.toPath(), "<body><div id=\"video_ids\">a1,b2</div><div id=\"video_type\">" + code + "</div></body>");
				ArrayList<Source> sources = DataSource.getVideoSourceList("http://jp.jplovetv.com/t" + code + ".html");
				assertEquals(code, first.get(code), sources.get(0).url);
				assertEquals("Part 1", sources.get(0).part);
				// 17 keeps only its first part, an unknown code falls back to the page itself
				assertEquals(code, code.equals("17") || code.equals("99") ? 1 : 2, sources.size());
			}
			// Part labels count from 1, so the second id under code 2 gives Part 2.
			assertEquals("Part 2", DataSource.getVideoSourceList("http://jp.jplovetv.com/t2.html").get(1).part);
		} finally {
			site.folder = new File("stubs/site");
		}
	}

	@Test
	public void aFailedFetchToastsAndCloses() throws Exception {
		DetailActivity detail = detail(2);
		// Row 2 is the third video, whose fetch fails on the served pages; the toast is its title
		// followed by the failure message, and the screen finishes itself.
		assertEquals("夏の約束 第3集 目前連結暫時失效還請見諒。", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aYoutubePartStartsTheYoutubeAppElseTheWebPage() throws Exception {
		DetailActivity detail = detail(0);
		shadowOf(grid(detail)).performItemClick(1);
		// Before any setup Robolectric does not check activities, so the app-scheme view intent
		// with id yt0002 is recorded as started.
		assertEquals("vnd.youtube:yt0002", started(detail));

		// Once only a browser resolves, the app scheme finds no handler, and the same tap falls
		// back to the web watch page.
		onlyBrowserFor("http://www.youtube.com/watch?v=yt0002");
		shadowOf(grid(detail)).performItemClick(1);
		assertEquals("http://www.youtube.com/watch?v=yt0002", started(detail));
	}

	@Test
	public void aSitePartOpensTheBrowserAndTheFlashNotice() throws Exception {
		DetailActivity detail = detail(1);
		// This video has a single part, served by the site's own page.
		assertEquals(List.of("Part 1"), rows(grid(detail)));
		shadowOf(grid(detail)).performItemClick(0);
		assertEquals("http://jp.jplovetv.com/2013/07/natsu-02.html", started(detail));

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("我知道了", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The notice's negative button starts the store link for a browser app.
		assertEquals("market://details?id=mobi.browser.flashfox", started(detail));

		// With only a browser registered, the market link fails and the store's https page opens
		// instead.
		onlyBrowserFor("https://play.google.com/store/apps/details?id=mobi.browser.flashfox");
		notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=mobi.browser.flashfox", started(detail));
	}
}
