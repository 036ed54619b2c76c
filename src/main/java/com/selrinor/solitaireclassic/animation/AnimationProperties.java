package com.selrinor.solitaireclassic.animation;

/**
 * Simple Helper for applying an {@link ObjectAnimator} to named properties for various {@link View} objects.
 */
public  class AnimationProperties {

    /**
     * Translation {@link Property#getName()} for the y axis
     */
    public static String translationY = "translationY";
    /**
     * Translation {@link Property#getName()} for the x axis
     */
    public static String translationX = "translationX";
    /**
     * {@link Property#getName()} for an animating the opacity of an object.
     */
    public static String alpha = "alpha";

    /**
     * {@link Property#getName()} for an animating the rotation of an object.
     */
    public static String rotation = "rotation";

    /**
     * {@link Property#getName()} for an animating the rotation y of an object.
     */
    public static String rotationY = "rotationY";

    /**
     * {@link Property#getName()} for an animating the rotation x of an object.
     */
    public static String rotationX = "rotationX";
    /**
     * {@link Property#getName()} for an animating the scale x of an object.
     */
    public static String scaleX = "scaleX";
    /**
     * {@link Property#getName()} for an animating the scale y of an object.
     */
    public static String scaleY = "scaleY";

    /**
     * {@link Property#getName()} for an animating the absolute X coordinate of an object.
     */
    public static String x =  "x";

    /**
     * {@link Property#getName()} for an animating the absolute Y coordinate of an object.
     */
    public static String y =  "y";

    /**
     * {@link Property#getName()} for an animating the pivot X of an object.
     */
    public static String pivotX =  "pivotX";

    /**
     * {@link Property#getName()} for an animating the pivot Y of an object.
     */
    public static String pivotY =  "pivotY";

    /**
     * {@link Property#getName()} for an animating the background color of an object.
     */
    public static String backgroundColor =  "backgroundColor";

    /**
     * {@link Property#getName()} for an animating the clip Bounds {@link Rect}
     */
    public static String clipBounds =  "clipBounds";
}
