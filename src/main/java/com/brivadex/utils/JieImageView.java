/*
 * Downloads the url's picture on a new thread and posts the bitmap back to the UI thread; the url
 * field records the newest request.
 */
package com.brivadex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * ImageView that fetches its picture off the UI thread. A row that is recycled before a fetch ends
 * keeps the picture of its newest url.
 */
public class JieImageView extends ImageView {
	private String url = "";

	public JieImageView(Context context){
		super(context);
	}

	public void setImageURL(String url, int placeholder){
		setImageResource(placeholder);
		setImageURL(url);
	}

	/**
	 * An empty url keeps the current picture.
	 */
	public void setImageURL(final String url){
		this.url = url;
		if(url.equals("")){
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try{
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					post(new Runnable() {
						@Override
						public void run() {
							// Runs on the UI thread. If setImageURL was called again meanwhile,
							// the field no longer equals this url and the older bitmap is dropped.
							// An image that cannot be decoded gives null and is skipped too.
							if(bitmap != null && url.equals(JieImageView.this.url)){
								setImageBitmap(bitmap);
							}
						}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}.start();
	}
}
