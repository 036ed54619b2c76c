/*
 * Collects ObjectAnimators in a list and, on start, hands them all to one AnimatorSet that runs
 * them together; the duration and listeners set on the chain apply to that set. Animators must be
 * added before start, since playTogether reads the list only at that moment. ViewFader builds a
 * fresh chain for each fade.
 */
package com.selrinor.solitaireclassic.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;

/**
 * {@link AnimatorSet} wrapper for attaching {@link Animator Animators}
 * into one {@link AnimatorSet} and will start them all together as
 * a {@link AnimatorSet}
 */
public class AnimatorChain {
    protected AnimatorSet set = new AnimatorSet();
    protected ArrayList<Animator> animators = new ArrayList<>();

    /**
     * Default constructor
     */
    public AnimatorChain() {
        set = new AnimatorSet();
        animators = new ArrayList<>();
    }

    /**
     * Plays all added animators together and starts the {@link AnimatorSet}
     */
    public void start() {
        // The set receives the list only here, so animators added after start are not played.
        set.playTogether(animators);
        set.start();
    }

    /**
     * Sets the duration for the {@link AnimatorSet}
     *
     * @param duration to set in milliseconds
     */
    public void setDuration(long duration) {
        // AnimatorSet.setDuration overrides each child animator's own duration, so every added
        // animator runs for exactly this length.
        set.setDuration(duration);
    }

    /**
     * Adds a listener to the underlying {@link AnimatorSet} for listening to animation events.
     * @param listener receiver of the {@link AnimatorSet} events
     */
    public void addListener(Animator.AnimatorListener listener) {
        // These are the whole set's events, so onAnimationEnd fires once, after all animators have
        // finished.
        set.addListener(listener);
    }

    /**
     * Designed for adding many animators in one place.
     *
     * @param objectAnimator to be added to the {@link AnimatorSet}
     */
    public void addAnimator(ObjectAnimator objectAnimator) {
        animators.add(objectAnimator);
    }

}
