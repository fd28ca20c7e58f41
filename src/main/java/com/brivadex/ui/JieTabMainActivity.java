/*
 * Adds a bottom tab bar to the main screen. After the parent's layout setup, up to five tab images
 * are sized to a quarter of the screen width. The first two get JieAppModule's more-app and
 * feedback buttons, and the last three report clicks to clickCallback with their own names as
 * tags.
 */
package com.brivadex.ui;

import android.widget.ImageView;

import com.brivadex.hotdramasjp.R;
import com.brivadex.utils.JieAppModule;
import com.brivadex.utils.JieScreenTools;

public abstract class JieTabMainActivity extends JieMainActivity{
	public ImageView tab1ImageView;
	public ImageView tab2ImageView;
	public ImageView tab3ImageView;
	public ImageView tab4ImageView;
	public ImageView tab5ImageView;
		
	@Override
	public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        
        setTabImageViewUI();
        
        setTab1ImageView();
        setTab2ImageView();
        setTab3ImageView();
        setTab4ImageView();
        setTab5ImageView();
	}
	
	public void setTabImageViewUI(){
		// Each tab found gets this width; on a screen 1080 pixels wide that is 270 pixels. Tabs
		// missing from the layout stay null and are skipped here and in the setters.
		float width = JieScreenTools.getScreenWidth(this) / 4f;
		
		tab1ImageView = getImageView(R.id.tab1ImageView);
        tab2ImageView = getImageView(R.id.tab2ImageView);
        tab3ImageView = getImageView(R.id.tab3ImageView);
        tab4ImageView = getImageView(R.id.tab4ImageView);
        tab5ImageView = getImageView(R.id.tab5ImageView);
		
		if(tab1ImageView != null){
			JieScreenTools.setViewWidth(tab1ImageView, width);
		}
		
		if(tab2ImageView != null){
			JieScreenTools.setViewWidth(tab2ImageView, width);
		}
		
		if(tab3ImageView != null){
			JieScreenTools.setViewWidth(tab3ImageView, width);
		}
		
		if(tab4ImageView != null){
			JieScreenTools.setViewWidth(tab4ImageView, width);
		}
		
		if(tab5ImageView != null){
			JieScreenTools.setViewWidth(tab5ImageView, width);
		}
	}
	
	public void setTab1ImageView(){
        if(tab1ImageView != null){
    		JieAppModule.setMoreAppButton(this,tab1ImageView);
    	}
	}
	
	public void setTab2ImageView(){
		if(tab2ImageView != null){
			JieAppModule.setFeedbackButton(this,tab2ImageView);
		}
	}
	
	public void setTab3ImageView(){
		if(tab3ImageView != null){
			// This tag string is what clickCallback receives, so a subclass tells the tabs apart
			// by comparing it with "tab3ImageView" and the like.
			addClickListener(tab3ImageView,"tab3ImageView");
		}
	}
	
	public void setTab4ImageView(){
		if(tab4ImageView != null){
			addClickListener(tab4ImageView,"tab4ImageView");
		}
	}
	
	public void setTab5ImageView(){
		if(tab5ImageView != null){
			addClickListener(tab5ImageView,"tab5ImageView");
		}
	}
}
