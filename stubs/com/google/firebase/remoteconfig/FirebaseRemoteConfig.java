// Stand-in for Firebase Remote Config (not served as a jar). There is no config server here: a
// fetch fails, so nothing is ever fetched or activated, and the getters give the defaults, else
// Firebase's empty values ("" and false).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        // The info holds only the settings; Firebase's info also reports the last fetch time and
        // status.
        return () -> settings;
    }

    /**
     * Reads the defaults from an XML resource: a defaultsMap of entries, each a key and a value.
     */
    public void setDefaults(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry") && key != null) {
                    values.put(key, value);
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefaults(values);
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Ignores the cache expiry, which Firebase uses to skip a fetch while cached values are
        // recent.
        return new Task<>(new Exception("No config server here: nothing was fetched"));
    }

    /**
     * Nothing is ever fetched here, so nothing is activated.
     */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }
}
