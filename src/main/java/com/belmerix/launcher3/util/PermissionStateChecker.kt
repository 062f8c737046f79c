package com.belmerix.launcher3.util

import android.content.Context
import com.belmerix.launcher3.settings.Settings

/** Counts how often the user has refused a permission, in the launcher's settings. */
object PermissionStateChecker {
    /**
     * One key per permission string; changing this prefix resets every stored count.
     */
    private fun key(permission: String) = "permission_denials_$permission"

    @JvmStatic
    fun getDenialCount(context: Context, permission: String): Int =
        Settings.getOrCreate(context).getInt(key(permission), 0)

    @JvmStatic
    fun incrementDenialCount(context: Context, permission: String): Int =
        Settings.getOrCreate(context).incrementInt(key(permission), 0)
}
