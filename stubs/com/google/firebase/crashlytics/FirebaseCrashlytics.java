// Stand-in for Firebase Crashlytics: crash reports can't be sent from here, so recorded exceptions and keys go to
// the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }

    public void setCustomKey(String key, boolean value) {
        Log.i(TAG, key + " = " + value);
    }
}
