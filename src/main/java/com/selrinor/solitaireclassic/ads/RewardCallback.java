/*
 * Rewarded-ad outcome: onRewarded when a reward is earned, otherwise onResult, with true when no
 * video could play.
 */
package com.selrinor.solitaireclassic.ads;

public interface RewardCallback {
    void onResult(boolean fromFailure);
    void onRewarded();
}
