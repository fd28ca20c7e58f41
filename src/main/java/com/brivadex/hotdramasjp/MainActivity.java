/*
 * Serves as the tabbed start screen. loadingData fetches the show list from DataSource, and
 * loadDataComplete binds it to the list through ShowDataAdapter. Taps open VideoActivity for one
 * show, SearchActivity with the whole list, or LoveActivity. The showList field is shared by these
 * callbacks, so a row position indexes straight into it.
 */
package com.brivadex.hotdramasjp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivadex.ui.JieTabMainActivity;
import com.brivadex.utils.JieAlert;

import java.util.ArrayList;

public class MainActivity extends JieTabMainActivity {

	private ArrayList<Show> showList = new ArrayList<Show>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 全螢幕廣告次數
		this.showFullADCount = 4;

		this.loadingMessage = "載入節目清單中...";

		LoveList.load(this);
		setContentView(R.layout.jie_list_activity_tab_main);
	}

	@Override
	public void clickCallback(View view, String tag) {
		// Only the tab3ImageView and tab4ImageView tags are acted on; any other tag does nothing.
		if (tag.equals("tab3ImageView"))
		{
			// 1.搜尋
			Intent intent = new Intent(getApplicationContext(),
					SearchActivity.class);
			// The full list travels as parcelables, so SearchActivity filters it locally without
			// fetching again.
			intent.putParcelableArrayListExtra("ShowList",
					showList);
			startActivity(intent);
		}
		else if (tag.equals("tab4ImageView"))
		{
			Intent intent = new Intent(getApplicationContext(),
					LoveActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick(ListView listView, int position) {
		Intent intent = new Intent(getApplicationContext(),
				VideoActivity.class);
		intent.putExtra("Show",
				showList.get(position));
		startActivity(intent);
	}

	@Override
	public void loadingData() {
		// 1.資料下載
		showList = DataSource.getShowList();
	}

	@Override
	public void loadDataComplete(
			ListView listView) {
		// 2.顯示資料
		listView.setAdapter(new ShowDataAdapter(this, showList));

		// 3.若出錯，告訴使用者
		if (showList.size() == 0) {
			// An empty result still gets an adapter, so the list shows no rows beneath the alert.
			JieAlert
					.show(this,
							getResources().getText(R.string.app_name)
									.toString(), "目前暫時查無資料，\n正在修復中，請稍後再試。");
		}
	}

}
