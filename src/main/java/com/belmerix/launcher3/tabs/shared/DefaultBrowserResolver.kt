package com.belmerix.launcher3.tabs.shared

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Finds the browser the user set as default. */
object DefaultBrowserResolver {
    /** The default browser's package, or null when none is set (the system would ask which app to use). */
    @JvmStatic
    fun resolve(context: Context): String? {
        // Any http uri will do; this only asks which app handles web links.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo ?: return null
        val browsers = context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }
        // With no default set, resolveActivity answers with the system chooser, which is not among
        // the handlers, so the result is null.
        return info.packageName.takeIf { it in browsers }
    }
}
