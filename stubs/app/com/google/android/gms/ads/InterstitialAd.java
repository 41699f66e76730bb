/*
 * Stand-in for Google Mobile Ads' interstitial, with no ad service: it counts as loaded once
 * loadAd has run, and show() closes it at once through its listener's onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This calls onAdClosed even if loadAd never ran, and throws if no listener is set; the real
	 * ad shows nothing until it is loaded.
	 */
	public void show() {
		listener.onAdClosed();
	}
}
