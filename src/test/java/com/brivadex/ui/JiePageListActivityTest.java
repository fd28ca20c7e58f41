/*
 * Drives a paged list activity through a subclass written as a caller would write one: loadingData
 * supplies the first row, and each scroll that settles to idle makes the activity call
 * loadingNextData for the page in currentPage and then hand the list to loadNextDataComplete. The
 * rows list is the state both steps share: each load appends to it and each complete step rebuilds
 * the adapter from it. The tests fire the list's own scroll listener through Robolectric's shadow,
 * then wait through TestSite for the loads to finish.
 */
package com.brivadex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivadex.hotdramasjp.R;
import com.brivadex.hotdramasjp.TestSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paged list, through a subclass as its caller writes one. */
@RunWith(RobolectricTestRunner.class)
public class JiePageListActivityTest {

	public static class PagedActivity extends JiePageListActivity {
		List<String> rows = new ArrayList<>();
		/**
		 * Counts loadNextDataComplete calls; the tests wait on it because the scroll call returns
		 * before the page is shown.
		 */
		int pagesShown;
		/**
		 * Makes loadingNextData throw, so a failed page can be tested.
		 */
		boolean fail;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.jie_list_activity);
		}

		@Override
		public void loadingData() {
			rows.add("row 0");
		}

		@Override
		public void loadDataComplete(ListView listView) {
			// Built from a copy, so rows added later do not reach an adapter that is already
			// shown.
			listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(rows)));
		}

		@Override
		public void loadingNextData() {
			if (fail) {
				throw new RuntimeException("no page");
			}
			// The row is named after the page being loaded, so page 1 adds "row 1".
			rows.add("row " + currentPage);
			// Marks loading complete after page 2; the first test then expects the footer to be
			// removed.
			isLoadComplete = currentPage == 2;
		}

		@Override
		public void loadNextDataComplete(ListView listView) {
			loadDataComplete(listView);
			pagesShown++;
		}

		@Override
		public void onItemClick(ListView listView, int index) {
		}

		@Override
		public void clickCallback(View view, String tag) {
		}
	}

	@Test
	public void scrollingToTheLastRowLoadsTheNextPageUntilLoadingIsComplete() throws Exception {
		PagedActivity paged = Robolectric.buildActivity(PagedActivity.class).setup().get();
		TestSite.waitForLoads();
		ListView list = paged.listView;
		assertEquals(1, list.getFooterViewsCount());

		for (int page = 1; page <= 2; page++) {
			int shown = page;
			// A fling followed by idle is the scroll that asks for the next page.
			shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
			shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			TestSite.waitFor(() -> paged.pagesShown == shown);
			assertEquals(page, paged.currentPage);
			// Rows plus footer: page 1 gives 2 rows and 1 footer, so 3; page 2 gives 3 rows and no
			// footer, so 3 again.
			assertEquals(page + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
		}
		assertEquals(List.of("row 0", "row 1", "row 2"), paged.rows);
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void aPageThatFailsOrFindsNoNetworkIsAskedForAgainOnTheNextScroll() throws Exception {
		PagedActivity paged = Robolectric.buildActivity(PagedActivity.class).setup().get();
		TestSite.waitForLoads();
		ListView list = paged.listView;
		// Index 1 is the footer, because the first load gives only "row 0" at index 0.
		View footer = list.getAdapter().getView(1, null, list);

		paged.fail = true;
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// After a failed page, currentPage is expected back at 0, so the same page is asked for
		// again.
		TestSite.waitFor(() -> paged.currentPage == 0);
		assertEquals(View.INVISIBLE, footer.getVisibility());

		ConnectivityManager manager = (ConnectivityManager) paged.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Without a network no page is asked for, so the check needs no wait.
		assertEquals(0, paged.currentPage);
		assertEquals(View.INVISIBLE, footer.getVisibility());

		paged.fail = false;
		shadowOf(manager).setActiveNetworkInfo(network);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The third scroll, with a network and no failure, loads page 1 at last.
		TestSite.waitFor(() -> paged.pagesShown == 1);
		assertEquals(List.of("row 0", "row 1"), paged.rows);
	}
}
