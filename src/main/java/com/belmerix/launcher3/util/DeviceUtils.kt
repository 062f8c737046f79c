package com.belmerix.launcher3.util

import android.os.Build

/**
 * Version checks used to choose between platform features.
 */
object DeviceUtils {
    /** From Android 10 the home app is a role, asked for through the RoleManager. */
    @JvmStatic
    fun usesRoleManager(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/** This many dp in pixels for the screen's density. */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
