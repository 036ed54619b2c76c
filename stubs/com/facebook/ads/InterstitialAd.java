// Stand-in for Audience Network (not served as a jar): no ad server here, so a load succeeds at
// once, a show of a loaded ad displays and dismisses it through the listener, and destroy unloads it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Log.i("InterstitialAd", "show " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            // Dismissed at once, inside show, whereas the library reports dismissal only when the
            // user closes the ad.
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
