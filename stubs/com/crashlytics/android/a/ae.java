// Stand-in for Crashlytics Answers (not served as a jar): the purchase event.
package com.crashlytics.android.a;

public class ae {
    @Override
    public String toString() {
        return "Purchase";
    }
}
