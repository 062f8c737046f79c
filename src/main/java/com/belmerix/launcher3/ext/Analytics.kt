package com.belmerix.launcher3.ext

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.belmerix.launcher3.settings.Settings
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

    /** The launcher's settings file (what the search bar reads). */
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = Settings.getOrCreate(context).getPreferences()

    /** The launcher's settings store. */
    @JvmStatic
    fun preferences(context: Context): Settings = Settings.getOrCreate(context)

    /** The launcher's settings store. */
    @JvmStatic
    fun getSettings(context: Context): Settings = Settings.getOrCreate(context)
}
