/*
 * Removes a view from layout once its animation ends; ViewFader attaches it to the whole chain, so
 * the view is hidden only after its alpha reaches zero.
 */
package com.selrinor.solitaireclassic.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Listener for determining the end of an {@link ObjectAnimator}.  This listener will assume
 * the {@link View} animated will be hidden.  Pass in the {@link View} to capture it as
 * a local member. At the end of the animation, {@link View#setVisibility(int)} to {@link View#GONE}
 * will be set.
 */
final class HideOnEndListener implements Animator.AnimatorListener {

    final View view;


    /**
     *
     * @param view target to set to {@link View#GONE} when the animation ends.
     */
    HideOnEndListener (final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel as well, so a cancelled fade still
        // hides the view.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
