/*
 * Lists the favorite shows stored by LoveList and opens VideoActivity for the chosen one.
 * loadingData fills showList, and loadDataComplete binds it and warns when it is empty. onResume
 * rebuilds the list after that first load, so changes made elsewhere appear on return.
 */
package com.brivadex.hotdramasjp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivadex.ui.JieListActivity;
import com.brivadex.utils.JieAlert;

import java.util.ArrayList;

public class LoveActivity extends JieListActivity 
{
	private ArrayList<Show> showList;
	private ShowDataAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jie_list_activity);					
				
		titleTextView.setText("最愛收藏");		
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// showList is null until the first load, so this skips the initial resume and refreshes
		// only on later ones.
		if(showList!=null) 
		{
			showList = LoveList.getShowList();
			
			adapter = new ShowDataAdapter(this, showList);
			listView.setAdapter(adapter);
		}				
	}
	
	@Override
	public void onItemClick(ListView listView, int position) 
	{
		Intent i = new Intent(getApplicationContext(), VideoActivity.class);		
		// The position maps directly into showList, the same list the adapter was built from.
		i.putExtra("Show", showList.get(position));
		startActivity(i);					
	}

	@Override
	public void clickCallback(View view, String tag) 
	{	
	}

	@Override
	public void loadingData() 
	{		
		showList = LoveList.getShowList();
	}

	@Override
	public void loadDataComplete(ListView listView) 
	{
		adapter = new ShowDataAdapter(this, showList);
		listView.setAdapter(adapter);
		
		// An empty favorites list still gets an empty adapter bound before the alert is shown.
		if(showList.size()==0)
		{
			JieAlert.show(this, getResources().getText(R.string.app_name).toString(), 
					"目前沒有最愛收藏。");
		}
	}	
}
