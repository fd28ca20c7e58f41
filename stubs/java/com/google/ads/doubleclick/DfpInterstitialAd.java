// Stand-in for the ad SDK's interstitial (the SDK is not ours): no inventory, so no ad ever
// arrives, isReady stays false and show has nothing to show.
package com.google.ads.doubleclick;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class DfpInterstitialAd implements Ad {
	/**
	 * Ignores both arguments, which the SDK keeps for loading.
	 */
	public DfpInterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
