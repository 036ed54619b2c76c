/*
 * Holds the AdManager and Context for the AdMob interstitial but overrides none of AdListener's
 * callbacks, so a load, open or close here changes nothing.
 */
package com.selrinor.solitaireclassic.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The AdMob interstitial's listener. No load starts here: a show that finds nothing loaded starts
 * the next one.
 */
class AdmobInterstitialListener extends AdListener {
    final AdManager adManager;
    final Context context;

    AdmobInterstitialListener(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }
}
