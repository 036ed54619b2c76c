/*
 * Loads the native library "baseurl" once, when the class initializes, and exposes native getters
 * for a key, a vector and several ad identifiers; the library must be present or class loading
 * fails.
 */
package com.selrinor.solitaireclassic;

public class StaticLibrary {

    static {
        System.loadLibrary("baseurl");
    }

    public static native String getKey();
    public static native String getVector();
    public static native String getAppIdAdmod();
    public static native String getAdmobRewardedId();
    public static native String getAdmobInterestitialId();
    public static native String getFacebookFullAdsId();
}
