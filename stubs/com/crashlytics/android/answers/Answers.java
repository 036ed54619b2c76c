// Stand-in for Crashlytics Answers (not served as a jar): events go to android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i("Answers", "event " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "event " + event);
    }
}
