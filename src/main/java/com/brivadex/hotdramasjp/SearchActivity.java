/*
 * Filters a show list received from MainActivity by name. searchList starts as the whole list, and
 * searching replaces it with the matches and rebinds the list. Taps open VideoActivity for that
 * row's show. searchList must stay the list bound to the adapter so that positions line up.
 */
package com.brivadex.hotdramasjp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivadex.ui.JieSearchListActivity;

import java.util.ArrayList;

public class SearchActivity extends JieSearchListActivity {

	private ArrayList<Show> dataList = new ArrayList<Show>();
	private ArrayList<Show> searchList;
	private ShowDataAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 1.資料傳遞
		dataList = getIntent().getParcelableArrayListExtra(
				"ShowList");
		// Sharing the reference lets loadDataComplete show every show before any search.
		searchList = dataList;

		// 2.顯示資料
		setContentView(R.layout.jie_list_activity_search);

		// 3.改文字
		titleTextView.setText("搜尋節目");
		searchEditText.setHint("請輸入節目名稱");

	}

	@Override
	public void clickCallback(View view, String tag) {

	}

	@Override
	public void searching() {
		// 依關鍵字顯示資料
		searchList = new ArrayList<Show>();
		for (int i = 0; i < dataList.size(); i++) {
			Show data = dataList.get(i);
			// indexOf is case sensitive, and an empty keyword matches at index 0, so clearing the
			// box brings back every show; for example, "Love" matches "Love Song" but not "love
			// song".
			String keyword = searchEditText.getText().toString();

			// 判斷搜尋
			if (data.name.indexOf(keyword) != -1)
				searchList.add(data);
			}

		adapter = new ShowDataAdapter(this, searchList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(ListView listView,
			int position) {
		Intent intent = new Intent(getApplicationContext(),
				VideoActivity.class);
		intent.putExtra("Show",
				searchList.get(position));
		startActivity(intent);
	}

	@Override
	public void loadingData() {

	}

	@Override
	public void loadDataComplete(
			ListView listView) {
		adapter = new ShowDataAdapter(this, searchList);
		listView.setAdapter(adapter);
	}
}
