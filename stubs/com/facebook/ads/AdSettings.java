// Stand-in for Audience Network (not served as a jar): no ad server here, so test devices change
// nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
