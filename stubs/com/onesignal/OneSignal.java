// Stand-in for OneSignal push (not served as a jar): there is no push server here; init only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        // Ignores the context; OneSignal reads the app id from the manifest through it.
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "init: in focus " + displayOption
                    + ", unsubscribe when disabled " + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
