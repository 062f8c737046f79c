package com.belmerix.launcher3.personalize.themes.model;

import android.content.pm.ResolveInfo;

import androidx.annotation.Nullable;

/**
 * A theme package installed on the device, known by the activity that declares it a theme.
 */
public class InstalledTheme {
    /**
     * The constructor accepts null, so callers check getResolveInfo before using it.
     */
    @Nullable
    private final ResolveInfo mResolveInfo;

    public InstalledTheme(@Nullable ResolveInfo resolveInfo) {
        mResolveInfo = resolveInfo;
    }

    @Nullable
    public ResolveInfo getResolveInfo() {
        return mResolveInfo;
    }
}
