// Stand-in for the ad SDK's banner view (the SDK is not ours): an empty layout, which takes no
// room, since there is no inventory and no ad ever arrives.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
	/**
	 * Ignores adSize and adUnitId, which the SDK uses.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}
