/*
 * Shows a header cell for one episode and a grid of its playable parts. onCreate reads the Show
 * and Video extras, builds the header, wires up grid clicks, then calls getVideoURL. getVideoURL
 * fetches the sources on a background thread behind a progress dialog. Dismissing that dialog
 * triggers showVideoURL, which binds videoSourceList to the grid, so the grid is filled only after
 * the fetch has ended. A click opens a link in a player app or the browser, and some links also
 * bring up a Flash notice.
 */
package com.brivadex.hotdramasjp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivadex.ui.JieBarActivity;
import com.brivadex.utils.JieCheckNetwork;
import com.brivadex.utils.JieImageView;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class DetailActivity  extends JieBarActivity 
{	
	private GridView gridListView;
	
	private DetailDataAdapter adapter;	
	
	private Show show;
	private Video video;
	/**
	 * Replaced by the background thread's result; it starts empty, so a failed fetch leaves an
	 * empty list rather than null.
	 */
	private ArrayList<Source> videoSourceList = new ArrayList<Source>();
	
	private ProgressDialog progressDialog;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);			
		
		gridListView = (GridView) findViewById(R.id.gridListView);
		gridListView.setSelector(R.color.black);
		
		Intent i = getIntent();
		// Both extras are needed, because show.name and the video fields are read right away.
		show = i.getParcelableExtra("Show");
		video = i.getParcelableExtra("Video");
		
		// Sets the inherited titleTextView; the local one declared below belongs only to the
		// header cell.
		titleTextView.setText(show.name);
		
		View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_video, null);				
		TextView titleTextView = (TextView)view.findViewById(R.id.titleTextView);		
		RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.imageLayout);		

		JieImageView imageView = new JieImageView(this);					
		imageLayout.addView(imageView);
		
		titleTextView.setText(video.title);
		imageView.setImageURL(video.pic);
		
		// The image fills its container, so it stretches across the cell area.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		imageView.setLayoutParams(lp);
		
		LinearLayout cellLayout = getLinearLayout(R.id.cellLayout);
		cellLayout.addView(view);
		
		gridListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) 
			{	
				// Links containing "youtube" first try the player app with the bare id, and fall
				// back to the web URL when no app handles it.
				if(videoSourceList.get(position).url.indexOf("youtube")!=-1)
				{
					// Stripping the prefix leaves the id, so a link ending in "watch?v=abc" yields
					// "abc".
					String videoID = videoSourceList.get(position).url.replace("http://www.youtube.com/watch?v=", "");
	        	
			        try 
			        {
					    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+videoID));
					    startActivity(intent);
					} 
					catch (ActivityNotFoundException ex) 
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoSourceList.get(position).url));
					    startActivity(intent);
					}				
				}	
				else
				{
					String url = videoSourceList.get(position).url;
												
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			        startActivity(browserIntent);
			        
			        // Called after the browser intent starts, so the notice dialog waits on this
			        // activity for when the user returns.
			        checkBrowser(videoSourceList.get(position).url);     
				}
			}
		});
		
		getVideoURL();	
	}
	
	private void getVideoURL()
	{
		// When offline, nothing is fetched and the grid gets no adapter.
		if(JieCheckNetwork.isOnline(this))
		{
			progressDialog = ProgressDialog.show(this, getResources().getText(R.string.app_name), 
					"載入節目清單中...");
			
			new Thread()
			{
				@Override
				public void run()
				{
					try
					{
						// An exception is only printed, which leaves the list as it was; finally
						// always dismisses the dialog, so the dismiss listener runs either way.
						videoSourceList = DataSource.getVideoSourceList(video.url);
					} 
					catch (Exception e)
					{	
						e.printStackTrace();
					}
					finally
					{						
						progressDialog.dismiss();				
					}					
				}				
			}.start();	

			// showVideoURL runs only from this listener, that is, once the dialog has been
			// dismissed.
			progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface arg0) 
				{
					showVideoURL();	
				}				
			});			
		}
	}
	
	private void showVideoURL()
	{
		adapter = new DetailDataAdapter(this, videoSourceList);
		gridListView.setAdapter(adapter);	
		
		// With no sources, the user sees a notice and the screen closes.
		if(videoSourceList.size()==0)
		{
			Toast.makeText(this, video.title+" 目前連結暫時失效還請見諒。", Toast.LENGTH_LONG).show();
			finish();
		}		
	}
	
	private void checkBrowser(String url)
	{
		// Only links containing "lovetv.com" get the Flash notice; setCancelable(false) means it
		// can be closed only through one of its buttons.
		if(url.indexOf("lovetv.com")!=-1)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getText(R.string.app_name));
			builder.setMessage("此影片需要支援Flash播放，如果您的瀏覽器無法播放Flash影片，請先下載FlashFox瀏覽器。");
		
			builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int id) 
				{									
					dialog.cancel();					
				}
			})
			.setNegativeButton("下載FlashFox瀏覽器", new DialogInterface.OnClickListener() 
			{
				@Override
			    public void onClick(DialogInterface dialog, int id) 
			    {
			    	try 
			    	{
					    // Opens the browser's store page, falling back to the web store when no
					    // store app is present.
					    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"mobi.browser.flashfox")));
					} 
					catch (ActivityNotFoundException anfe) 
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"mobi.browser.flashfox")));
					}	
			    }
			});
				
			builder.setCancelable(false);			
			builder.create().show();
		}
	}
	
	@Override
	public void clickCallback(View view, String tag) 
	{
	}	
}
