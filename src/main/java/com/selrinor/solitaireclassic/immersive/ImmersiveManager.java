/*
 * Sends both Android's visibility reports and direct hideSystemUi calls through one
 * SystemUiListener bound to the decor view.
 */
package com.selrinor.solitaireclassic.immersive;

import android.view.View;

/**
 * Applies the immersive flags to the decor view through {@link SystemUiListener}, which also applies
 * them again when the status bar comes back.
 */
public class ImmersiveManager {
    final SystemUiListener listener;

    public ImmersiveManager(View decorView) {
        listener = new SystemUiListener(this, decorView);
        // A view keeps only one such listener, so this replaces any listener set earlier on the
        // same view.
        decorView.setOnSystemUiVisibilityChangeListener(listener);
    }

    public void hideSystemUi() {
        // Applied as when the system UI shows.
        listener.onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
