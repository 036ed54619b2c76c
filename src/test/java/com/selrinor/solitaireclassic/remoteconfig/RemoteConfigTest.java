/*
 * Tests the RemoteConfig singleton's getters in three cases: against the XML defaults, against
 * replaced defaults and with no Firebase instance at all. It also checks that a failed fetch is
 * logged while the defaults stay.
 */
package com.selrinor.solitaireclassic.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selrinor.solitaireclassic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    final RemoteConfig config = RemoteConfig.getInstance();

    @After
    public void restore() {
        // A test may null the field, so the Firebase instance goes back before its defaults are
        // reset.
        config.remoteConfig = FirebaseRemoteConfig.getInstance();
        config.remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    @Test
    public void defaultsComeFromTheXmlResource() {
        assertTrue(config.isAdsEnabled());
        assertEquals("admob", config.getAdsType());
        assertEquals(30, config.getFullAdsDelayTime());
    }

    @Test
    public void gettersFallBackOnMissingOrBadValuesAndOnFailure() {
        // Only a bad delay is set. Missing ads_enable reads false and missing ads_type reads
        // empty; 'soon' does not parse, so the delay falls back to 30.
        config.remoteConfig.setDefaults(Collections.singletonMap("full_ads_delay_time", "soon"));
        assertFalse(config.isAdsEnabled());
        assertEquals("", config.getAdsType());
        assertEquals(30, config.getFullAdsDelayTime());

        config.remoteConfig = null;
        assertFalse(config.isAdsEnabled());
        // With no instance, ads_type falls back to 'admob', unlike the empty string that a missing
        // key gives.
        assertEquals("admob", config.getAdsType());
        assertEquals(30, config.getFullAdsDelayTime());
    }

    @Test
    public void failedFetchIsLoggedAndTheDefaultsStay() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            config.fetchConfig(Robolectric.buildActivity(Activity.class).get());
        } finally {
            // Restored in finally so that a throwing fetch cannot leave System.err redirected for
            // later tests.
            System.setErr(err);
        }
        assertTrue(log.toString().contains("No config server here"));
        assertTrue(config.isAdsEnabled());
    }
}
