/*
 * Writes a debug-level message to the log under the JieTrace tag.
 */
package com.brivadex.utils;

import android.util.Log;

public class JieTrace {
	public static void trace(String msg){
		Log.d("JieTrace", msg);
	}
}
