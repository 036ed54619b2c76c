// Stand-in for Google Mobile Ads (not served as a jar): no ad server here, so a load succeeds at
// once and a show of a loaded ad opens and closes it through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("InterstitialAd", "show " + adUnitId);
        if (listener != null) {
            listener.onAdOpened();
            // Closed inside show itself; the library calls onAdClosed only when the user dismisses
            // the ad.
            listener.onAdClosed();
        }
    }
}
