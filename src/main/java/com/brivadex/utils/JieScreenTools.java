/*
 * Reads the display width in pixels and sets a view's layout width; the float is truncated toward
 * zero, so 320.9 becomes 320.
 */
package com.brivadex.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class JieScreenTools {
	public static int getScreenWidth(Activity activity){
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static void setViewWidth(View view, float width){
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int)width;
		view.setLayoutParams(params);
	}
}
