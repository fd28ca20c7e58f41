/*
 * Checks the favourite heart on a show's video screen and the favourites screen, driving the app
 * from a launched main list. LoveList keeps the favourites in static state, and a test sets
 * dataList to null to act as a fresh start.
 */
package com.brivadex.hotdramasjp;

import static com.brivadex.hotdramasjp.TestSite.open;
import static com.brivadex.hotdramasjp.TestSite.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import site.SiteServer;

/** Favourite toggle, favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	private static SiteServer site;

	@BeforeClass
	public static void startSite() throws Exception {
		site = new SiteServer(new File("stubs/site"));
	}

	@AfterClass
	public static void stopSite() {
		site.stop();
	}

	static VideoActivity firstShow(MainActivity main) throws InterruptedException {
		shadowOf(main.listView).performItemClick(0);
		return open(main, VideoActivity.class);
	}

	static int icon(VideoActivity videos) {
		// Compares the resource id the heart drawable was created from, which tells love_add from
		// love.
		return shadowOf(videos.commentImageView.getDrawable()).getCreatedFromResId();
	}

	static String alert() {
		// Idling the main looper first runs the queued click handling, so the latest alert is the
		// one this tap raised.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theHeartAddsAtOnceAndRemovesOnlyAfterConfirming() throws Exception {
		VideoActivity videos = firstShow(ShowListTest.launch());
		assertEquals(R.drawable.love_add, icon(videos));

		videos.commentImageView.performClick();
		assertEquals("已加入最愛，再點擊一次即可取消。", alert());
		assertEquals(R.drawable.love, icon(videos));

		videos.commentImageView.performClick();
		assertEquals("確定要取消最愛嗎?", alert());
		// The positive button keeps the favourite, so the list still holds one show.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(1, LoveList.getShowList().size());

		videos.commentImageView.performClick();
		// Only the negative button removes it; after that the heart shows love_add again and the
		// list is empty.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("已取消最愛", alert());
		assertEquals(R.drawable.love_add, icon(videos));
		assertEquals(0, LoveList.getShowList().size());
	}

	@Test
	public void favouritesAreSavedAndReadBackAtTheNextStart() throws Exception {
		firstShow(ShowListTest.launch()).commentImageView.performClick();
		// Dropping the in-memory list acts as a new start, so the heart seen next must come from
		// what was saved.
		LoveList.dataList = null;

		VideoActivity videos = firstShow(ShowListTest.launch());
		assertEquals(R.drawable.love, icon(videos));
		assertEquals("夏の約束", LoveList.getShowList().get(0).name);
	}

	@Test
	public void theFavouritesScreenListsRereadsAndOpensThem() throws Exception {
		MainActivity main = ShowListTest.launch();
		main.tab4ImageView.performClick();
		// The favourites tab only starts an intent; building LoveActivity from it and waiting for
		// loads gives the screen as a user would see it.
		ActivityController<LoveActivity> controller = Robolectric.buildActivity(LoveActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		TestSite.waitForLoads();
		LoveActivity love = controller.get();
		assertEquals("最愛收藏", love.titleTextView.getText().toString());
		assertEquals("目前沒有最愛收藏。", alert());

		firstShow(main).commentImageView.performClick();
		// Pausing and resuming makes the screen reread the favourites and pick up the show added
		// from the other screen.
		controller.pause().resume();
		assertEquals(List.of("夏の約束"), rows(love.listView));

		shadowOf(love.listView).performItemClick(0);
		assertEquals("夏の約束", ((Show) shadowOf(love).getNextStartedActivity().getParcelableExtra("Show")).name);
	}
}
