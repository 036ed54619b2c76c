/*
 * Turns AdMob rewarded video events for one load from AdManager.loadRewardedAd into RewardCallback
 * calls. The reward event only sets a flag shared with the load; the verdict is given when the
 * video closes. Every close then loads the next rewarded video with the same callback and the same
 * callbackOnFailure, which gives it a new listener and a fresh flag. Events other than reward,
 * close and load failure are ignored.
 */
package com.selrinor.solitaireclassic.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedListener implements RewardedVideoAdListener {
    final AdManager adManager;
    final RewardCallback callback;
    /**
     * The same array object that loadRewardedAd created, so only index 0 is read or written.
     */
    final boolean[] rewardedFlag;
    final Context context;
    final boolean callbackOnFailure;

    RewardedListener(AdManager adManager, RewardCallback callback, boolean[] rewardedFlag, Context context, boolean callbackOnFailure) {
        this.adManager = adManager;
        this.callback = callback;
        this.rewardedFlag = rewardedFlag;
        this.context = context;
        this.callbackOnFailure = callbackOnFailure;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        this.rewardedFlag[0] = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (this.callback != null) {
            if (this.rewardedFlag[0]) {
                // Restarts AdManager's interstitial delay, so showInterstitial waits the full gap
                // after a reward unless firstShow is still true.
                this.adManager.lastShownTime = System.currentTimeMillis();
                this.callback.onRewarded();
            } else {
                this.callback.onResult(false);
            }
        }
        // Runs whether or not a reward was earned, and even with a null callback.
        this.adManager.loadRewardedAd(this.context, this.callback, this.callbackOnFailure);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (this.callback != null && this.callbackOnFailure) {
            // Reports only when callbackOnFailure is set. The loads started from AdManager pass
            // false, so a failed preload gives the caller no second answer.
            this.callback.onResult(this.callbackOnFailure);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
