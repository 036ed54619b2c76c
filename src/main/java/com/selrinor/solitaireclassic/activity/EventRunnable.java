/*
 * Handles one event string on the main thread after MainActivity re-posts it from EventBus.
 * Depending on the string, it asks for a reward, hides the splash, shows an interstitial after a
 * level or game over, or starts the "noads" purchase. Strings that match no case fall through the
 * switch and do nothing.
 */
package com.selrinor.solitaireclassic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selrinor.solitaireclassic.R;
import com.selrinor.solitaireclassic.ads.AdManager;
import com.selrinor.solitaireclassic.data.ValueHolder;
import com.selrinor.solitaireclassic.animation.ViewFader;

class EventRunnable implements Runnable {
    final MainActivity activity;
    final ValueHolder event;
    EventRunnable(MainActivity activity,ValueHolder event){
        this.activity = activity;
        this.event = event;
    }
    @Override
    public void run() {
        // Switching on a String calls its hashCode, so a null value from the page would throw
        // NullPointerException here.
        switch (event.getValue()) {
            case "on_start_reward_video":
                // rewardAction was stored by requestRewardVideoFromJavaScript before this event
                // was posted. "show_continue" first lets the player choose in a dialog, and any
                // other action goes straight to the rewarded ad.
                if (activity.rewardAction.equals("show_continue")) {
                    final Dialog dialog = new Dialog(activity);
                    // Back cannot close this dialog, so it can only be left through its two
                    // buttons: one reports a decline and the other starts the ad.
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup_continue_play);
                    // The transparent window background removes the default dialog background so
                    // only the layout's own drawing shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageButton btnClose = dialog.findViewById(R.id.txv_popup_continue_play__noReplay);
                    TextView txv_watch = dialog.findViewById(R.id.txv_popup_continue_play__watch);
                    btnClose.setOnClickListener(new ContinueDeclineListener(this, dialog));
                    txv_watch.setOnClickListener(new ContinueWatchListener(this, dialog));
                    dialog.show();
                } else {
                    AdManager.getInstance().showRewardedAd(activity, activity);
                }
                break;
            case "hide_splash":
                ViewFader.fadeOut(activity.splashView, 300);
                break;
            case "next_level":
            // Both events share the same interstitial call, with a null second argument passed
            // through as is.
            case "game_over":
                Log.e(MainActivity.logTag, "run: show Full ad");
                AdManager.getInstance().showInterstitial(this.activity, null);
                break;
            case "more_game":
                // The purchase starts only after onBillingInitialized has loaded owned purchases;
                // until then a tap is ignored.
                if (activity.billingReady)
                    activity.billing.purchase(activity, "noads", "");
                break;
        }
    }
}
