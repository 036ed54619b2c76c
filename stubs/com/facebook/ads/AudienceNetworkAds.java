// Stand-in for Audience Network (not served as a jar): initialising only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize");
    }
}
