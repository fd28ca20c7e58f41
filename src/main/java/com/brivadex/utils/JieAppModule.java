/*
 * Wires the shared bar and tab images to their actions by attaching click listeners: back defers
 * to the activity's own onBackPressed, feedback opens the store page, and more-apps starts
 * AppActivity. Each method only sets a listener, so the image must already exist when it is
 * called.
 */
package com.brivadex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brivadex.hotdramasjp.AppActivity;
import com.brivadex.hotdramasjp.R;

/**
 * The actions that the bar and the tabs share.
 */
public class JieAppModule {

	public static void setBackButton(final Activity activity, ImageView imageView){
		imageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		});
	}

	/**
	 * Opens this app's store page: the market scheme first, then the web page.
	 */
	public static void setFeedbackButton(final Activity activity, ImageView imageView){
		imageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The package name comes from a string resource, not from the running package.
				String packageName = activity.getResources().getText(R.string.package_name).toString();
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
				} catch (ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
				}
			}
		});
	}

	public static void setMoreAppButton(final Activity activity, ImageView imageView){
		imageView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, AppActivity.class));
			}
		});
	}
}
