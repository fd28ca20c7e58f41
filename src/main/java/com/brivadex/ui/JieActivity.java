/*
 * Base for the app's activities. It locks the screen to portrait at creation, offers typed lookups
 * of views by resource id, and sends clicks on tagged views to one abstract clickCallback that
 * subclasses implement.
 */
package com.brivadex.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivadex.utils.JieTrace;

public abstract class JieActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        //螢幕方向鎖定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
	
    /**
     * Receives every click wired through addClickListener, along with the string tag the view
     * holds at the moment of the click.
     */
    public abstract void clickCallback(View view,String tag);
    
    public void trace(String msg){
    	JieTrace.trace(msg);
    }
    
	/**
	 * Each lookup returns null when the id is not in the current layout, and throws
	 * ClassCastException if the view is of another type.
	 */
	public LinearLayout getLinearLayout(int resourceId){
		return (LinearLayout)findViewById(resourceId);
	}
    
    public View getView(int resourceId){
    	return findViewById(resourceId);
    }
    
    public ImageView getImageView(int resourceId){
    	return (ImageView)findViewById(resourceId);
    }
    
    public ListView getListView(int resourceId){
    	return (ListView)findViewById(resourceId);
    }
    
    public TextView getTextView(int resourceId){
    	return (TextView)findViewById(resourceId);
    }
    
    public void addClickListener(View target,String tag){
    	target.setTag(tag);
    	target.setOnClickListener(new View.OnClickListener(){	
			@Override
			public void onClick(View v) {
				clickCallback(v,v.getTag().toString());			
			}        		
        });        	
    }
}
