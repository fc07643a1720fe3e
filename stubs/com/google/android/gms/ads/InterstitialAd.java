// Stand-in for Google Mobile Ads' interstitial ad: a load completes on the main looper and show()
// only records and logs that the ad was shown; no ad is fetched or displayed. Not the real
// library.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	/** How many interstitials have been shown in this process. */
	private static int shownCount;

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** How many interstitials have been shown in this process. */
	public static int getShownCount() {
		return shownCount;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Completes the load later on the main looper: the ad is then loaded, and the listener set by
	 * then hears onAdLoaded.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Marks the ad shown and logs it; nothing is displayed. */
	public void show() {
		shownCount++;
		Log.i(TAG, "Interstitial shown (stand-in, no ad displayed): " + adUnitId);
	}
}
