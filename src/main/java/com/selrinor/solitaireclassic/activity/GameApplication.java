/*
 * Initializes process-wide services once at application start, before any activity runs:
 * Crashlytics through Fabric, Firebase, and the Audience Network ads SDK. It also sets up
 * OneSignal so that notifications still show while the app is in the foreground and the device is
 * unsubscribed when notifications are disabled.
 */
package com.selrinor.solitaireclassic.activity;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class GameApplication extends MultiDexApplication {
    @Override
    public void onCreate() {

        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FirebaseApp.initializeApp(this);
        AudienceNetworkAds.initialize(this);

        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
    }
}
