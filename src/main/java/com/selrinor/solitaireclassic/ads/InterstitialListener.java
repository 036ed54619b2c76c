/*
 * Audience Network listener that keeps AdManager's Facebook interstitial cycling: it destroys the
 * ad on error and on dismissal, and loads a replacement only after a dismissal.
 */
package com.selrinor.solitaireclassic.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    final AdManager adManager;
    final Context context;

    InterstitialListener(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Acts on the manager's current field rather than the ad argument, and starts no reload.
        this.adManager.facebookInterstitial.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Destroy first, then load a new one, so a later fb show can use a fresh ad.
        this.adManager.facebookInterstitial.destroy();
        this.adManager.loadFacebookInterstitial(this.context);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
