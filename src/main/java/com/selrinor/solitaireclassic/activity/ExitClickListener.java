/*
 * On click, dismisses the exit dialog before finishing the activity, so the dialog's window is not
 * left attached to an activity that is closing.
 */
package com.selrinor.solitaireclassic.activity;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    ExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
