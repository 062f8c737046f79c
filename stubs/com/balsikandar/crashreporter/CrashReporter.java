// Stand-in for the CrashReporter library (com.balsikandar.android:crashreporter, not served here): logged
// exceptions go to the log.
package com.balsikandar.crashreporter;

import android.util.Log;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static void logException(Exception exception) {
        Log.w("CrashReporter", "logged exception", exception);
    }
}
