// Stand-in for Google Play services tasks (not served as a jar): a task that has already
// completed, so each listener runs as soon as it is added.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    private final Exception exception;

    /**
     * @param exception why the task failed, or null when it succeeded
     */
    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Calls the listener at once, ignoring the activity; Play services posts it to the main
        // thread.
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
