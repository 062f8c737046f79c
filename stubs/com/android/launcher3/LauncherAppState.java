// Launcher3 core replacement (the AOSP fork is not served): the process-wide launcher state, holding
// the device profile and the launcher activity that is showing.
package com.android.launcher3;

import android.content.Context;

public class LauncherAppState {

    private static LauncherAppState sInstance;

    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel = new LauncherModel(this);
    private Launcher mLauncher;

    private LauncherAppState(Context context) {
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
        return sInstance;
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** The launcher activity last created, or null. */
    public Launcher getLauncher() {
        return mLauncher;
    }

    void setLauncher(Launcher launcher) {
        mLauncher = launcher;
    }
}
