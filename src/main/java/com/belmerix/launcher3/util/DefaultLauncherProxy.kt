package com.belmerix.launcher3.util

import android.content.Context
import android.content.Intent

/**
 * Opens the way of making this app the default home app that the device has: the home role request
 * (Android 10+), else the home chooser.
 */
object DefaultLauncherProxy {
    @JvmStatic
    fun start(context: Context, from: String) {
        val intent = if (DeviceUtils.usesRoleManager())
            DefaultLauncherActivityHomeRole.createIntent(context, from)
        else
            DefaultLauncherActivityHomeChooser.createIntent(context, from)
        // NEW_TASK lets a service or another non-activity context start it, as
        // DefaultLauncherService does.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
