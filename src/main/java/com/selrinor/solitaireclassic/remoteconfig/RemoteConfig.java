/*
 * Wraps one Firebase Remote Config instance with defaults from an XML resource and exposes three
 * ad settings: whether ads are enabled, which network to use, and the interstitial delay in
 * seconds. fetchConfig pulls new values and FetchCompleteListener activates them; until then the
 * getters read defaults or earlier values. Each getter catches any exception and returns its own
 * fallback.
 */
package com.selrinor.solitaireclassic.remoteconfig;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.selrinor.solitaireclassic.R;

public class RemoteConfig {
    private static final String TAG = RemoteConfig.class.getName();
    private static RemoteConfig instance;
    FirebaseRemoteConfig remoteConfig;

    private RemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build();
        this.remoteConfig.setConfigSettings(configSettings);
        // These XML defaults answer the getters before any fetch has been activated.
        this.remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void fetchConfig(Activity activity) {
        // With developer mode off, as the constructor sets it, fetched values are reused from
        // cache for up to 3600 seconds, one hour.
        long cacheExpiration = 3600L;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0L;
        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity, new FetchCompleteListener(this))
                .addOnFailureListener(activity,
                new FetchFailureListener(this));
    }

    public boolean isAdsEnabled() {
        boolean isEnabled = false;
        try {
            isEnabled = remoteConfig.getBoolean("ads_enable");
        } catch (Exception ignored) {
        }

        return isEnabled;
    }

    public String getAdsType() {
        String type = "admob";
        try {
            type = remoteConfig.getString("ads_type");
        } catch (Exception ignored) {
        }

        return type;
    }

    public int getFullAdsDelayTime() {
        int defaultDelay = 30;
        try {
            // Stored as a string and parsed here; a value that is not a whole number, such as
            // "30.5", throws NumberFormatException and the delay stays 30 seconds.
            defaultDelay = Integer.parseInt(remoteConfig.getString("full_ads_delay_time"));
        } catch (Exception ignored) {
        }

        return defaultDelay;
    }
}
