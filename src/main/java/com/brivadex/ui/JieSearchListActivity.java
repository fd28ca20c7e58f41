/*
 * Adds a search field to the list screen: setContentView looks the field up after inflation, and
 * setSearchImageView sends taps on the bar's search image to searching.
 */
package com.brivadex.ui;

import android.view.View;
import android.widget.EditText;

import com.brivadex.hotdramasjp.R;

/**
 * List screen with a search field. The bar's search button runs searching.
 */
public abstract class JieSearchListActivity extends JieListActivity{
	/**
	 * Stays null until setContentView has inflated a layout.
	 */
	public EditText searchEditText = null;

	public abstract void searching();

	@Override
	public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        searchEditText = (EditText)findViewById(R.id.searchEditText);
	}

	@Override
	public void setSearchImageView(){
		super.setSearchImageView();
		if(searchImageView != null){
			searchImageView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					searching();
				}
			});
		}
	}
}
