/*
 * Shows a dialog with the given title, message and one confirm button that only dismisses it.
 */
package com.brivadex.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class JieAlert {
	public static void show(Activity activity, String title, String message){
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("確定", null)
				.show();
	}
}
