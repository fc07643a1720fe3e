// Stand-in for Google Mobile Ads' ad listener. Not the real library.
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when an ad has loaded. Does nothing here. */
	public void onAdLoaded() {
	}
}
