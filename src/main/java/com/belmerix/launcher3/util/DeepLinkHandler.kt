package com.belmerix.launcher3.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Opens the link that started the home screen (an intent with a data uri): in the screen of this
 * app that answers it, else in any app that does.
 */
object DeepLinkHandler {
    @JvmStatic
    fun handle(activity: Activity, intent: Intent?) {
        val uri = intent?.data ?: return
        val view = Intent(Intent.ACTION_VIEW, uri)
        val own = Intent(view).setPackage(activity.packageName)
        // This activity itself is skipped, so the link cannot reopen the home screen. The plain
        // view intent then lets any app take it.
        val target = own.resolveActivity(activity.packageManager)
            ?.takeIf { it.className != activity.javaClass.name }
            ?.let { own.setClassName(it.packageName, it.className) } ?: view
        try {
            activity.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            app.ads.Logger.log("DeepLinkHandler: nothing opens %s", uri)
        }
        // The data is cleared, so handling the same intent again does nothing.
        intent.data = null
    }
}
