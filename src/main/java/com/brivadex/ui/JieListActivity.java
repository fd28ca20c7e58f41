/*
 * Binds the layout's list view to a JieListViewLoader as soon as the layout is set, and starts the
 * first load with loadingMessage. The loader's item-click, loading and completion callbacks are
 * forwarded to three abstract methods.
 */
package com.brivadex.ui;

import android.widget.ListView;

import com.brivadex.hotdramasjp.R;
import com.brivadex.utils.JieListViewLoader;

public abstract class JieListActivity extends JieBarActivity{
    public ListView listView = null;
	/**
	 * Passed on every load, so a new text must be set before setContentView to affect the first
	 * one.
	 */
	public String loadingMessage = "載入中...";
    private JieListViewLoader listViewLoader;
    
	public abstract void onItemClick(ListView listView,int index);
	public abstract void loadingData();
	public abstract void loadDataComplete(ListView listView);
	
	@Override
	public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        setListView();
	}
	public void setListView(){
		listView = getListView(R.id.listView);		
		
		if(listView != null){
			listViewLoader = new JieListViewLoader(this,listView){

				@Override
				public void onItemClick(ListView listView, int index) {
					JieListActivity.this.onItemClick(listView, index);
				}

				@Override
				public void loadingData() {
					JieListActivity.this.loadingData();
				}

				@Override
				public void loadDataComplete(ListView listView) {
					JieListActivity.this.loadDataComplete(listView);
				}
			};
			
			listViewLoader.loadData(loadingMessage);
		}
	}
	
	/**
	 * Reloads through the same loader; it needs a layout that had R.id.listView, since otherwise
	 * listViewLoader was never created.
	 */
	public void loadData(){
		listViewLoader.loadData(loadingMessage);
	}
}
