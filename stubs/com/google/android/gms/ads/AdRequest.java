// Stand-in for Google Mobile Ads (not served as a jar): an ad request. No ad server here, so test
// devices change nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
