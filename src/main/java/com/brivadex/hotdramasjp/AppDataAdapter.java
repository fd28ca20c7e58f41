/*
 * Binds "image#name#url" strings to list rows that each show a title and a remotely loaded image.
 * Rows are recycled: a JieImageView is added once to a new row's imageLayout, and on reuse it is
 * found again as that layout's first child. Rows alternate between two background drawables by
 * position.
 */
package com.brivadex.hotdramasjp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivadex.utils.JieImageView;

import java.util.ArrayList;

public class AppDataAdapter extends BaseAdapter
{
	private Activity act;
	
	/**
	 * Held by reference, so getCount and getView read the very list passed to the constructor.
	 */
	private ArrayList<String> dataList;	
	
	/**
	 * Set by the constructor from this adapter's activity.
	 */
	private LayoutInflater inflater = null;		
			
	public AppDataAdapter(Activity activity, ArrayList<String> dataList)
	{
		this.act = activity;
			
		this.dataList = dataList;
		
		inflater = (LayoutInflater)act.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);					
	}	
	
	@Override
	public int getCount() 
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int index) 
	{
		return null;
	}

	@Override
	public long getItemId(int index) 
	{
		return 0;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		// Set only when the row is inflated here, which is the one case where the image view must
		// be created and added.
		boolean isNewView = false;
		
		if (view == null) 
		{
			view = inflater.inflate(R.layout.jie_cell_app, null);
			isNewView = true;
        }			
		
		TextView titleTextView = (TextView)view.findViewById(R.id.titleTextView);		
		RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.imageLayout);		
		
		JieImageView imageView;
		if(isNewView==true)
		{		
			imageView = new JieImageView(act);					
			imageLayout.addView(imageView);
		}
		else
		{
			// Relies on the image view being the first child added when this row was first built.
			imageView = (JieImageView) imageLayout.getChildAt(0);
		}								
				
		// Expects "image#name#url": the image URL before the first "#", the title up to the last.
		String appData = dataList.get(position);
		
		titleTextView.setText(appData.substring(appData.indexOf("#")+1, appData.lastIndexOf("#")));
		imageView.setImageURL(appData.substring(0, appData.indexOf("#")));
							
		// Even positions use simple_cell and odd ones simple_cell_h, so rows 0, 2 and 4 share one
		// background.
		if(position%2==0)
		{
			view.setBackgroundResource(R.drawable.simple_cell);		
		}
		else
		{
			view.setBackgroundResource(R.drawable.simple_cell_h);		
		}						
										
		return view;
	}	
}
