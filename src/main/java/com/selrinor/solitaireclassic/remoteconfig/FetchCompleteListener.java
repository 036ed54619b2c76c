/*
 * Handles a completed remote config fetch: on success it activates the fetched values so the
 * RemoteConfig getters return them, otherwise it only logs.
 */
package com.selrinor.solitaireclassic.remoteconfig;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchCompleteListener implements OnCompleteListener<Void> {

    final RemoteConfig config;

    FetchCompleteListener(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.config.remoteConfig.activateFetched();
        } else {
            try {
                // getException may return null, so the catch keeps a NullPointerException here
                // from escaping.
                task.getException().printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
