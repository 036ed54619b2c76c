/*
 * On click, closes the continue dialog and reports a declined reward to the page, passing false
 * with the pending rewardAction read from the activity that EventRunnable holds.
 */
package com.selrinor.solitaireclassic.activity;

import android.app.Dialog;
import android.view.View;

class ContinueDeclineListener implements View.OnClickListener {
    final EventRunnable runnable;
    final Dialog dialog;
    ContinueDeclineListener(EventRunnable runnable, Dialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        runnable.activity.notifyRewarded(runnable.activity.rewardAction, false);
    }
}
