/*
 * Adds full-screen ads, analytics sessions and an exit confirmation to the list screen. Two
 * interstitials are requested once the layout is set. The regular one is shown as soon as it loads
 * and is requested again on every showFullADCount-th counted resume, while the exit one waits for
 * the user to confirm leaving. The flags set by the dismissal and exit-dialog callbacks decide
 * whether a resume is counted and whether closing an ad ends the activity.
 */
package com.brivadex.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivadex.hotdramasjp.R;
import com.brivadex.utils.JieAppModule;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.doubleclick.DfpInterstitialAd;

public abstract class JieMainActivity extends JieListActivity implements AdListener{
	private DfpInterstitialAd interstitial;
	/**
	 * Loaded up front and shown only after the user confirms exit, if it is ready by then.
	 */
	private DfpInterstitialAd exitInterstitial;
	public int showFullADCount = 20;
	public boolean showExitAD = true;
	private boolean isCloseAdStatus = false;
	private boolean isCloseAppStatus = false;
	private int showAdCount = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void setContentView(int layoutResID){
        // super runs the banner setup, which reads adID from resources; initFullAD has to come
        // after it, or both interstitials would get the empty default id.
        super.setContentView(layoutResID);
        
        if(showAD){
        	initFullAD();
        }
	}
	
	@Override
	public void setIconImageView(){
		// Unlike the bar's version, the icon here gets JieAppModule's more-app button setup
		// instead of the back button setup.
		iconImageView = getImageView(R.id.iconImageView);
    	if(iconImageView != null){
    		JieAppModule.setMoreAppButton(this,iconImageView);
    	}
	}
	
	//init google full ad
	private void initFullAD(){
		interstitial = new DfpInterstitialAd(this, adID);
		interstitial.loadAd(new AdRequest());
		interstitial.setAdListener(this);
        
        exitInterstitial = new DfpInterstitialAd(this, adID);
		exitInterstitial.loadAd(new AdRequest());
		exitInterstitial.setAdListener(this);
        
	}

	@Override
	public void onPresentScreen(Ad ad) {	}
	
	@Override
	protected void onResume(){
		super.onResume();
		if(!isCloseAdStatus){
			showAdCount++;
			// Resumes that follow closing an ad are not counted. With the default of 20, the 20th,
			// 40th and later counted resumes request a new interstitial, which onReceiveAd then
			// shows. showFullADCount must not be zero.
			if(showAdCount % showFullADCount == 0 && interstitial != null){
				interstitial.loadAd(new AdRequest());
			}
		}
		else{
			isCloseAdStatus = false;
		}
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
		isCloseAdStatus = true;
		// True only after the user confirmed leaving, so dismissing the exit ad closes the
		// activity.
		if(isCloseAppStatus){
			finish();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {		
	}

	@Override
	public void onLeaveApplication(Ad ad) {		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Only the regular interstitial shows itself on arrival; the exit one also reports here
		// but is left waiting.
		if(ad == interstitial){
		   interstitial.show();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, getResources().getText(R.string.flurry_id).toString());
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onBackPressed() {
		// Once exit has been confirmed, a further back press finishes at once instead of asking
		// again.
		if(!isCloseAppStatus){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(getResources().getText(R.string.app_name));
	        builder.setMessage("確定要離開嗎?")
	               .setPositiveButton("取消", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   dialog.cancel();	                   
	                   }
	               })
	               .setNegativeButton("確定", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   // The exit is marked first so that onDismissScreen finishes the
	                	   // activity after the exit ad closes; without a ready ad it finishes
	                	   // right away.
	                	   isCloseAppStatus = true;
	                	   if(showExitAD && exitInterstitial != null && exitInterstitial.isReady()){
	                		   exitInterstitial.show();
	                	   }	
	                	   else{
	                		   finish();
	                	   }
	                   }
	               });
	        builder.create().show();
        	
		}
		else{
			finish();
		}
	}
}
