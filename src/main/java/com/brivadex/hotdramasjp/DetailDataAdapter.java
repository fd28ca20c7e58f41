/*
 * Binds Source entries to grid cells, each labeled with its part name and showing a fixed icon.
 * Cells are recycled: the JieImageView is created once per new cell and found again as the first
 * child of imageLayout. Cells alternate between two backgrounds by position.
 */
package com.brivadex.hotdramasjp;

import android.annotation.SuppressLint;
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

public class DetailDataAdapter extends BaseAdapter
{
	private Activity act;
		
	/**
	 * Read by reference; replacing it through setDataList does not by itself tell the grid to
	 * redraw.
	 */
	private ArrayList<Source> dataList;	
	
	/**
	 * Set by the constructor from this adapter's activity.
	 */
	private LayoutInflater inflater = null;		
			
	public DetailDataAdapter(Activity activity, ArrayList<Source> dataList)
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
		// getItem returns null and getItemId returns 0 for every position, so click handlers index
		// the source list by position instead.
		return null;
	}

	@Override
	public long getItemId(int index) 
	{
		return 0;
	}	
	
	public void setDataList(ArrayList<Source> dataList) 
	{
		this.dataList = dataList;
	}	
	
	@Override
	@SuppressLint("InlinedApi")
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		boolean isNewView = false;
		
		if (view == null) 
		{
			view = inflater.inflate(R.layout.app_cell, null);
			isNewView = true;
        }			
		
		TextView titleTextView = (TextView)view.findViewById(R.id.titleTextView);		
		RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.imageLayout);		
		
		JieImageView imageView;
		// A new cell gets its own image view, and a recycled cell reuses the first child that was
		// added earlier.
		if(isNewView==true)
		{		
			imageView = new JieImageView(act);					
			imageLayout.addView(imageView);
		}
		else
		{
			imageView = (JieImageView) imageLayout.getChildAt(0);
		}								
				
		Source source = dataList.get(position); 
		
		titleTextView.setText(source.part);
		// Every cell shows the same icon, whatever the source's type code.
		imageView.setImageResource(R.drawable.youtube_icon);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		imageView.setLayoutParams(lp);
							
		// Even positions get simple_cell and odd ones simple_cell_h.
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
