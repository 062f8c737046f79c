package com.home.cobalt.podcasts

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host's part of LauncherApps (not a test): on Android the service lists the LAUNCHER-category
 * activities that the package manager knows; Robolectric's LauncherApps is filled here from them.
 */
object LauncherAppsHost {
    fun fill(context: Context) {
        val launcherApps = shadowOf(context.getSystemService(LauncherApps::class.java))
        val user = Process.myUserHandle()
        val launchable = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (resolved in context.packageManager.queryIntentActivities(launchable, 0)) {
            val internal = LauncherActivityInfoInternal(resolved.activityInfo, null, user)
            launcherApps.addActivity(user, ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, context),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, internal)))
        }
    }
}
