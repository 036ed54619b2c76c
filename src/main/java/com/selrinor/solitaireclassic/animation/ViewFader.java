/*
 * Fades a view out by running one alpha animator from 1 to 0 through an AnimatorChain, then hides
 * it with HideOnEndListener; EventRunnable uses it to remove the splash over 300 ms.
 */
package com.selrinor.solitaireclassic.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * {@link View} helper class for various {@link ObjectAnimator} configurations.
 */
public class ViewFader {

    /**
     * Gradually fades view from visible to invisible.  After fading completed, the {@link View}
     * will have a visibility of {@link View#GONE}.
     *
     * @param targetView view to animate
     * @param fadeTime time to fade out (milliseconds)
     */
    public static void fadeOut(View targetView, long fadeTime) {
        AnimatorChain chain = new AnimatorChain();
        // Alpha starts at 1 whatever the view's current alpha is, so a partly transparent view
        // first jumps to fully opaque.
        chain.addAnimator(ObjectAnimator.ofFloat(targetView, AnimationProperties.alpha, 1f, 0f));
        chain.setDuration(fadeTime);
        chain.addListener(new HideOnEndListener(targetView));
        chain.start();
    }

}
