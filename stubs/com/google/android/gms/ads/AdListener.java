// Stand-in for Google Mobile Ads (not served as a jar): the interstitial's listener.
package com.google.android.gms.ads;

/**
 * Lacks the library's failure and click callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
