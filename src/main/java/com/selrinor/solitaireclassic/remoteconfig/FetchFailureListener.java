/*
 * Prints the exception of a failed remote config fetch and changes no state; FetchCompleteListener
 * also prints on an unsuccessful task, so a failure is logged twice.
 */
package com.selrinor.solitaireclassic.remoteconfig;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FetchFailureListener implements OnFailureListener {
    final RemoteConfig config;

    FetchFailureListener(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        exception.printStackTrace();
    }
}
