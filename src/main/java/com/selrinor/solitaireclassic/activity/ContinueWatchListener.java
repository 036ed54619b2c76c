/*
 * On click, closes the continue dialog and asks AdManager to show a rewarded ad; the activity is
 * passed both as the context and as the RewardCallback that later reports the outcome.
 */
package com.selrinor.solitaireclassic.activity;

import android.app.Dialog;
import android.view.View;

import com.selrinor.solitaireclassic.ads.AdManager;

class ContinueWatchListener implements View.OnClickListener {
    final EventRunnable runnable;
    final Dialog dialog;
    ContinueWatchListener(EventRunnable runnable, Dialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdManager.getInstance().showRewardedAd(runnable.activity, runnable.activity);
    }
}
