/*
 * Tells the page a reward outcome by loading a javascript: URL that calls rewardedFromAndroid with
 * the action and the string 'true' or 'false'.
 */
package com.selrinor.solitaireclassic.activity;

class RewardCallbackRunnable implements Runnable {
    final MainActivity activity;
    final boolean rewarded;
    final String action;
    RewardCallbackRunnable(MainActivity activity, boolean rewarded, String action) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.action = action;
    }
    @Override
    public void run() {
        // For example, a rewarded "show_continue" yields
        // javascript:rewardedFromAndroid('show_continue','true');.
        if (rewarded)
            activity.gameView.loadPage("javascript:rewardedFromAndroid('" + action + "','true');");
        else
            activity.gameView.loadPage("javascript:rewardedFromAndroid('" + action + "','false');");
    }
}
