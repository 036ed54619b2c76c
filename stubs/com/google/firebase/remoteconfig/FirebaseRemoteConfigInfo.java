// Stand-in for Firebase Remote Config (not served as a jar): what getInfo() tells.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
