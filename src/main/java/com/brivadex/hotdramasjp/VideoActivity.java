/*
 * Lists the videos of one Show passed in the intent and lets the user toggle it as a favourite.
 * onCreate reads the show, sets the title and the heart icon from LoveList, and registers the
 * heart for clicks. loadingData fetches videos from the show's url, and loadDataComplete binds
 * them through VideoDataAdapter. A tapped row opens DetailActivity with both the show and that
 * video. The heart icon is reset after every LoveList change so it stays in step with membership.
 */
package com.brivadex.hotdramasjp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivadex.ui.JieListActivity;
import com.brivadex.utils.JieAlert;

import java.util.ArrayList;

public class VideoActivity extends JieListActivity {

	private Show show;
	private ArrayList<Video> videoList = new ArrayList<Video>();
	private VideoDataAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 1.資料傳遞
		show = getIntent().getParcelableExtra(
				"Show");
		
		// 2.改讀取文字
		this.loadingMessage = "載入節目清單中...";
		
		// 3.顯示資料
		setContentView(R.layout.jie_list_activity);
		titleTextView.setText(show.name);
		
		//若是已在收藏清單
		if(LoveList.checkInList(show))
			commentImageView.setImageResource(R.drawable.love);
		else
			commentImageView.setImageResource(R.drawable.love_add);
			
		// The tag string here must match the one clickCallback compares against.
		addClickListener(commentImageView, "commentImageView");

		setListView();
	}
	
	private void confirmAlert()
	{
		// Instantiate an AlertDialog.Builder with its constructor
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Add title, message and buttons
		builder.setTitle(getResources().getText(R.string.app_name));
		builder.setMessage("確定要取消最愛嗎?")
		       .setPositiveButton("取消",  new DialogInterface.OnClickListener() {
		           // The positive button only dismisses the dialog; removal is wired to the
		           // negative button.
		           public void onClick(DialogInterface dialog, int id) {
		            // close
		        	   dialog.cancel();
		           }
		       })
		       .setNegativeButton("確定", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		            // remove from favourites
		        	   	   LoveList.delete(show);		        	   		        	   
		        		   JieAlert.show(VideoActivity.this, 
		           		   				getResources().getText(R.string.app_name).toString(), 
		           		   				"已取消最愛");
		        		  
		        		   commentImageView.setImageResource(R.drawable.love_add);
		           }
		       });

		// Get the AlertDialog from create()
		builder.create().show();
	}

	@Override
	public void clickCallback(View view, String tag) {
		if(tag.equals("commentImageView"))
		{
			//若是已在收藏清單
			if(LoveList.checkInList(show))
			{
				// Removal needs confirmation, while adding below happens at once.
				confirmAlert();
			}
			else
			{
				LoveList.add(show);	        	   		        	   
		        JieAlert.show(VideoActivity.this, 
		           		   		getResources().getText(R.string.app_name).toString(), 
		           		   		"已加入最愛，再點擊一次即可取消。");
		        		  
		        commentImageView.setImageResource(R.drawable.love);
		    }
		}
	}

	@Override
	public void onItemClick(ListView listView, int position) {
		Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
		intent.putExtra("Show", show);
		// videoList.get(position) lines up with the rows because the adapter was built from this
		// same list.
		intent.putExtra("Video", videoList.get(position));
		startActivity(intent);
	}

	/**
	 * show.url must be set; the result replaces videoList, which both loadDataComplete and
	 * onItemClick read.
	 */
	@Override
	public void loadingData() {
		// 1.資料下載
		videoList = DataSource.getVideoList(show.url);
	}

	@Override
	public void loadDataComplete(ListView listView) {
		// 2.顯示影片清單
		adapter = new VideoDataAdapter(VideoActivity.this, videoList);
		listView.setAdapter(adapter);
	}

}
