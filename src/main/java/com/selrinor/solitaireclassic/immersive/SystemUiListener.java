/*
 * Puts the decor view back into sticky immersive mode whenever the system bars become visible
 * again.
 */
package com.selrinor.solitaireclassic.immersive;

import android.view.View;

/**
 * {@link View.OnSystemUiVisibilityChangeListener} implementation for
 * hiding the navigation bars.
 */
class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    final ImmersiveManager owner;
    final View decorView;

    SystemUiListener(ImmersiveManager owner, View decorView) {
        this.owner  = owner;
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A cleared fullscreen bit means the bars came back, for example after a swipe. The stable
        // and fullscreen layout flags keep the content size from changing, the hide flags remove
        // the status and navigation bars, and the sticky flag lets the bars auto-hide again after
        // a swipe.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
    }
}
