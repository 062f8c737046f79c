package com.belmerix.launcher3.util

import android.app.Activity

/**
 * Dagger factory of LauncherModule's DefaultLauncherHelper binding (written by hand, as no
 * annotation processor runs): a new helper per call, bound to the activity.
 */
object DefaultLauncherHelperFactory {
    /**
     * Every call builds a new helper for the given activity; nothing is cached.
     */
    @JvmStatic
    fun create(activity: Activity): DefaultLauncherHelper =
        LauncherModule.provideDefaultLauncherHelper(activity)
}
