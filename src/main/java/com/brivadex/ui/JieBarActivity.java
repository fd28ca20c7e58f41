/*
 * Adds a top bar and a banner ad to the base activity. Once a layout is set, it puts a banner into
 * the layout's ad container when showAD is true. It then looks up the back, icon, search, comment
 * and title views and attaches button behaviour from JieAppModule to those that exist. Each lookup
 * is a public method, so a subclass changes a button by overriding it.
 */
package com.brivadex.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivadex.hotdramasjp.R;
import com.brivadex.utils.JieAppModule;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public abstract class JieBarActivity extends JieActivity{
	/**
	 * Read in setContentView, so a subclass must clear it before calling setContentView to
	 * suppress the banner.
	 */
	public boolean showAD = true;
	public String adID = "";
	
	public ImageView backImageView = null;
	public ImageView iconImageView = null;
	public ImageView commentImageView = null;
    public ImageView searchImageView = null;
    public TextView titleTextView = null;
    
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void setContentView(int layoutResID){
        // The layout is inflated first because every lookup below searches it; views missing from
        // a layout leave their field null.
        super.setContentView(layoutResID);
        
        if(showAD){
        	initBannerAD();
        }
		
        setBackImageView();
        setIconImageView();
        setSearchImageView();
        setCommentImageView();
        setTitleTextView();
	}
	
	
	public void setBackImageView(){
		backImageView = getImageView(R.id.backImageView);
    	if(backImageView != null){
    		JieAppModule.setBackButton(this,backImageView);
    	}			
	}
	
	public void setIconImageView(){
		iconImageView = getImageView(R.id.iconImageView);
    	if(iconImageView != null){
    		JieAppModule.setBackButton(this,iconImageView);
    	}
	}
	
	public void setTitleTextView(){
		titleTextView = getTextView(R.id.titleTextView);
	}
	
	public void setSearchImageView(){
		searchImageView = getImageView(R.id.searchImageView);
	}
	
	public void setCommentImageView(){
		commentImageView = getImageView(R.id.commentImageView);
		if(commentImageView != null){
			JieAppModule.setFeedbackButton(this,commentImageView);
		}
	}
	
	//init google ad
	private void initBannerAD(){
        // adID is kept in a field because JieMainActivity reuses it for its interstitials after
        // this runs; the layout must contain adLayout whenever showAD is true.
        adID = getResources().getText(R.string.adsense_id).toString();
 		
        AdView adView = new AdView(this, AdSize.BANNER, adID);
        final LinearLayout adLayout = getLinearLayout(R.id.adLayout); 
        adLayout.addView(adView);
        adView.loadAd(new AdRequest());
        
        adView.setAdListener(new AdListener(){

			@Override
			public void onDismissScreen(Ad ad) {
				
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				
			}

			@Override
			public void onLeaveApplication(Ad ad) {
				
			}

			@Override
			public void onPresentScreen(Ad ad) {
				
			}

			@Override
			public void onReceiveAd(Ad ad) {
				// The container gets its background only once a banner has actually arrived, so a
				// failed request leaves it unstyled.
				adLayout.setBackgroundResource(R.drawable.jie_ad_bg);
			}
        });
	}
}
