/*
 * Single-method callback that AdManager calls when the caller may continue past an interstitial.
 */
package com.selrinor.solitaireclassic.ads;

public interface AdCallback {
    void onAdFinished();
}
