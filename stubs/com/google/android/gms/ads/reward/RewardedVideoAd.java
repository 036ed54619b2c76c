// Stand-in for Google Mobile Ads (not served as a jar): no ad server here, so a load succeeds at
// once, and a show of a loaded video plays it through: opened, started, rewarded, completed, closed.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        // Unloaded before the listener runs, as the listener may start the next load.
        loaded = false;
        Log.i("RewardedVideoAd", "show " + adUnitId);
        RewardedVideoAdListener shown = listener;
        shown.onRewardedVideoAdOpened();
        shown.onRewardedVideoStarted();
        // Always rewarded, whereas the library rewards only a video the user watches far enough.
        shown.onRewarded(new RewardItem() {
        });
        shown.onRewardedVideoCompleted();
        shown.onRewardedVideoAdClosed();
    }
}
