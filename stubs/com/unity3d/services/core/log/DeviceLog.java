// Stand-in for the Unity Ads SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.unity3d.services.core.log;

public final class DeviceLog {
    private static int logLevel;

    private DeviceLog() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
