package com.belmerix.launcher3.ext

import android.content.Context
import android.content.pm.ApplicationInfo
import com.belmerix.utilities.reporting.ReportingHelper

/** The app's analytics calls, through the shared reporting helper. */
object Analytics {
    /** True for a debuggable build. */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun logEvent(context: Context, event: String, parameters: Map<String, String>? = null) =
        ReportingHelper.getInstance(context).logEventWithAttributes(event, parameters)

    /** The installed app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    /** The analytics calls that keep a context. */
    @JvmStatic
    fun getInstance(context: Context): Sources = Sources(context.applicationContext)

    class Sources(private val context: Context) {
        /** Reports where the user went to get an app: "app" (its offer screen) or "web" (the browser). */
        fun setSource(packageName: String, source: String) =
            logEvent(context, "app_source", mapOf("package_name" to packageName, "source" to source))
    }
}
