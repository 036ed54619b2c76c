/*
 * Exercises AdManager directly, counting callbacks to tell when showInterstitial skipped the ad.
 * Each skip (nothing loaded, delay not passed, ads off, offline, unknown type) calls back once,
 * and a shown ad does not call back. Remote config values are set as defaults on the shared
 * Firebase instance and put back after each test.
 */
package com.selrinor.solitaireclassic.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selrinor.solitaireclassic.R;
import com.selrinor.solitaireclassic.remoteconfig.RemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * showInterstitial's rules, and the rewarded answer on the fb path. The callbacks fire when no ad
 * was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final Application context = RuntimeEnvironment.getApplication();
    final AdManager adManager = new AdManager();
    int finished;
    final AdCallback callback = () -> finished++;

    @After
    public void restoreDefaults() {
        // FirebaseRemoteConfig is shared, so the XML defaults must be restored for the next test.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
    }

    private void setRemoteConfig(String adsEnable, String adsType) {
        Map<String, Object> values = new HashMap<>();
        values.put("ads_enable", adsEnable);
        values.put("ads_type", adsType);
        RemoteConfig.getInstance();
        FirebaseRemoteConfig.getInstance().setDefaults(values);
    }

    @Test
    public void firstShowIsFreeThenTheDelayHolds() {
        // Nothing is loaded yet: the first call only starts a load, and the caller goes on.
        adManager.showInterstitial(context, callback);
        assertEquals(1, finished);
        // The second call falls inside the delay counted from the first, so it skips even though
        // an ad has loaded by now.
        adManager.showInterstitial(context, callback);
        assertEquals(2, finished);

        // Moving lastShownTime back 30 000 ms, the 30 s default delay, lets the third call show; a
        // shown admob ad does not call back, so the count stays at 2.
        adManager.lastShownTime -= 30_000;
        adManager.showInterstitial(context, callback);
        assertEquals(2, finished);
    }

    @Test
    public void noInterstitialOfflineWithNoadsBoughtOrWithAdsDisabledRemotely() {
        adManager.setAdsDisabled(true);
        adManager.showInterstitial(context, callback);
        assertEquals(1, finished);

        adManager.setAdsDisabled(false);
        setRemoteConfig("false", "admob");
        adManager.showInterstitial(context, callback);
        assertEquals(2, finished);

        setRemoteConfig("true", "admob");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        adManager.showInterstitial(context, callback);
        assertEquals(3, finished);
    }

    @Test
    public void fbInterstitialIsReloadedWhenDismissed() {
        setRemoteConfig("true", "fb");
        for (int i = 0; i < 3; i++) {
            adManager.showInterstitial(context, callback);
            // Each pass moves lastShownTime back past the delay, so only a missing ad can stop the
            // next show.
            adManager.lastShownTime -= 30_000;
        }
        // The first call only loads and lets the caller go on; the second shows, and the dismissal
        // loads the one the third shows.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(1, finished);
    }

    @Test
    public void fbRewardedAnswersThatNoAdWasShown() {
        setRemoteConfig("true", "fb");
        boolean[] answer = new boolean[1];
        adManager.showRewardedAd(context, new RewardCallback() {
            @Override
            public void onResult(boolean fromFailure) {
                answer[0] = fromFailure;
            }

            @Override
            public void onRewarded() {
            }
        });
        // fromFailure is true: the fb path answers at once that no rewarded video was shown.
        assertTrue(answer[0]);
    }

    @Test
    public void unknownAdsTypeCallsBackOnce() {
        setRemoteConfig("true", "other");
        adManager.showInterstitial(context, callback);
        // Exactly once: an unknown type must neither drop the callback nor call it twice.
        assertEquals(1, finished);
    }
}
