/*
 * Lists apps scraped from a table on a web page and opens the chosen one in an app store.
 * loadingData fills dataList from getAppDataList, and loadDataComplete binds that list to an
 * AppDataAdapter. onItemClick reads the link back out of the same "#"-joined string. The "Exit"
 * extra decides whether leaving this screen also sends the user to the home screen.
 */
package com.brivadex.hotdramasjp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivadex.ui.JieListActivity;
import com.brivadex.utils.JieHttpClient;
import com.brivadex.utils.JieStringTools;

import java.util.ArrayList;

public class AppActivity  extends JieListActivity 
{
	/**
	 * Read from the "Exit" intent extra in onCreate; when true, onBackPressed also launches the
	 * home screen.
	 */
	private boolean exit; 
	
	/**
	 * Starts empty, not null, so code that reads it before loadingData runs finds zero rows.
	 */
	private ArrayList<String> dataList = new ArrayList<String>();
									
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		loadingMessage = "載入更多免費好用APP中...";
		setContentView(R.layout.jie_list_activity_app);		
		
		exit = getIntent().getBooleanExtra("Exit", false);	
	}		
	
	/**
	 * Builds "image#name#url" strings, one per table row. Fields are joined with "#". A name may
	 * hold "#" from an HTML entity, so readers cut at the first and the last "#".
	 */
	private ArrayList<String> getAppDataList()
	{
		ArrayList<String> list = new ArrayList<String>();
		
		String url = "http://appcode.example/2013/09/android-app.html";	
		String htmlData = JieHttpClient.GET(url);

		String bodyData = JieStringTools.substringAfterFromTo(htmlData, "<tbody>", "</tbody>");

		// Each pass reads the image, link and name of the first remaining row, then cuts bodyData
		// after that row's "</tr>", so the loop ends once no "<tr>" is left.
		while(bodyData.indexOf("<tr>")!=-1)
		{			
			String imageURL = JieStringTools.substringAfterFromTo(bodyData, "<img alt=\"\" src=\"", "\"");
			String URL = JieStringTools.substringAfterFromTo(bodyData, "<a href=\"", "</a>");
			String name = JieStringTools.substringAfterFrom(URL, ">");
			// URL first holds the anchor from the href up to "</a>"; name takes the text after
			// ">", and URL is then cut at its closing quote.
			URL = JieStringTools.substringTo(URL, "\"");
			
			// Replacing this entity takes one source of "#" out of the name before the fields are
			// joined below.
			name = name.replace("&#12289;", "、");
			
			bodyData = JieStringTools.substringAfterFrom(bodyData, "</tr>");							
			
			list.add(imageURL+"#"+name+"#"+URL);
		}		
		
		return list;
    }
	
	@Override
	public void onBackPressed()
	{
		// finish runs in both cases; when exit is set, a home-category intent started in a new
		// task follows, so the user lands on the home screen.
		finish();			
		if(exit)
		{
			Intent i = new Intent(Intent.ACTION_MAIN);
		    i.addCategory(Intent.CATEGORY_HOME);
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(i);
	    }		
	}	

	@Override
	public void onItemClick(ListView listView, int position) 
	{
		// The URL field stored by getAppDataList follows the last "#".
		String appData = dataList.get(position);
		String url = appData.substring(appData.lastIndexOf("#")+1);
		
		try 
		{
			// The text after "id=" in the link is used as the package id for the store page; if no
			// store app can handle that, the link itself opens instead.
			String appID = JieStringTools.substringAfterFrom(url, "id=");
			
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appID)));
		} 
		catch (ActivityNotFoundException anfe) 
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	@Override
	public void clickCallback(View view, String tag) 
	{
	}

	@Override
	public void loadingData() 
	{	
		// The network fetch happens here, and the adapter is built only afterwards in
		// loadDataComplete.
		dataList = getAppDataList();
	}

	@Override
	public void loadDataComplete(ListView listView) 
	{
		AppDataAdapter adapter = new AppDataAdapter(this, dataList);	
		this.listView.setAdapter(adapter);
	}
}
