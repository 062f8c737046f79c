package com.belmerix.launcher3.ext

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** True when the permission is granted to the app. */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Asks the user for the permission; the answer comes to onRequestPermissionsResult with the code. */
fun Activity.requestPermission(permission: String, requestCode: Int) =
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)

/** True when every one of the permissions is granted. */
fun Context.checkPermissions(vararg permissions: String): Boolean = permissions.all { hasPermission(it) }

/** Permission requests for Java-style callers. */
object PermissionRequester {
    /**
     * JvmStatic lets Java call PermissionRequester.requestPermission without INSTANCE. The answer
     * reaches the activity's onRequestPermissionsResult under requestCode.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) =
        activity.requestPermission(permission, requestCode)
}
