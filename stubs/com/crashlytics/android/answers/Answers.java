// Stand-in for Crashlytics Answers (not served as a jar): events go to android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

import com.crashlytics.android.a.ae;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    /** Logs a purchase. */
    public void a(ae event) {
        Log.i("Answers", "event " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "event " + event);
    }
}
