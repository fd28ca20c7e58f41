// Stand-in for the ad SDK's banner size (the SDK is not ours).
package com.google.ads;

public class AdSize {
	/**
	 * Carries no width or height, unlike the SDK's BANNER of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
