// Stand-in for the Unity Ads SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    private static boolean debugMode;
    private static String gameId;

    private UnityAds() {
    }

    public static void setDebugMode(boolean debugMode) {
        UnityAds.debugMode = debugMode;
    }

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
    }
}
