// Stand-in for the ad SDK, which no registry serves: only the members this app calls. No ad
// server is asked; a load is answered with an ad on the main looper, and show only logs.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad for one ad unit. */
public class InterstitialAd implements Ad {
	public static final String TAG = "InterstitialAd";

	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Answers later, so a listener set right after this call still hears of the ad. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show() {
		Log.i(TAG, "Interstitial shows for " + adUnitId);
	}
}
