/*
 * Builds one list row per Show for MainActivity and SearchActivity, reusing recycled rows. Each
 * row shows the name, a JieImageView loaded from the show's picture id (or a fixed icon when the
 * id is empty), and an alternating background. The adapter keeps the caller's ArrayList reference,
 * not a copy.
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

public class ShowDataAdapter extends BaseAdapter 
{	
    private Activity act;    
    private ArrayList<Show> dataList;	
    private LayoutInflater inflater=null;
	
	public ShowDataAdapter(Activity a, ArrayList<Show> list) {		
		act = a;		
		dataList = list;
		inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() { return dataList.size(); }

	public Object getItem(int position) { return null; }

	public long getItemId(int position) { return 0; }
	
	/**
	 * Only swaps the reference; the list redraws after notifyDataSetChanged is called.
	 */
	public void setDataList(ArrayList<Show> list){
		dataList = list;
	}
	
	@SuppressLint("InlinedApi")
	public View getView(int position, View convertView, ViewGroup parent) 
	{
        View vi = convertView;
		JieImageView imageView;
		boolean isNewView = false;
		
		// A null convertView means a fresh row, and isNewView records it so the image view is
		// added exactly once per inflated row.
		if (vi == null) {
			vi = inflater.inflate(R.layout.show_cell, null);			
			isNewView = true;
		}
		
		// 1.抓到控制項
		TextView titleTextView = (TextView) vi.findViewById(R.id.titleTextView);
		RelativeLayout imageLayout = (RelativeLayout) vi.findViewById(R.id.imageLayout);
		
		// 1-1.判斷是否重覆抓圖
        if(isNewView){
        	imageView = new JieImageView(act);        
        	imageLayout.addView(imageView);        	
		}
        else
        {        	
        	// Recycled rows reuse child 0, which holds only if imageLayout in show_cell has no
        	// other child before the added JieImageView.
        	imageView = (JieImageView)imageLayout.getChildAt(0);
        }
        
        // 2.設定資料
        final Show data = dataList.get(position);
        // data.pic must not be null, because the empty check below calls equals on it; an empty id
        // shows youtube_icon instead of a fetched image.
        titleTextView.setText(data.name);
        
        // 3.抓圖        
        imageView.setImageURL(data.pic, R.drawable.placeholder);
        
        // 3-1.無圖則使用預設圖
        if(!data.pic.equals(""))
			imageView.setImageURL("http://www.maplestage.com/image.php?c=60x50&fid=" + data.pic, R.drawable.placeholder);
       	else
       		imageView.setImageResource(R.drawable.youtube_icon);
        
        // 4.圖片寬度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.MATCH_PARENT, 
        		RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        
        // 5.交錯變色
        if(position % 2 == 0){
        	// Both branches set a background because a recycled row keeps the one from its
        	// previous position; position 0 gets simple_cell, 1 gets simple_cell_h and 2 gets
        	// simple_cell.
        	vi.setBackgroundResource(R.drawable.simple_cell);
        }
        else{
            vi.setBackgroundResource(R.drawable.simple_cell_h);
        }
        
		return vi;
	}
}
