/*
 * Base activity that makes one ImmersiveManager on its decor view in onCreate and has it hide the
 * system UI there and again on every later focus gain.
 */
package com.selrinor.solitaireclassic.immersive;

import android.app.Activity;
import android.os.Bundle;

/**
 * Keeps the screen immersive: full screen with the navigation hidden, on create and whenever the
 * window regains focus.
 */
public class ImmersiveActivity extends Activity {
    private ImmersiveManager immersiveManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersiveManager = new ImmersiveManager(getWindow().getDecorView());
        immersiveManager.hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus leaves the flags alone; they are reapplied only when focus returns.
        if (hasFocus) {
            immersiveManager.hideSystemUi();
        }
    }
}
