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

    /** Debug mode: the test ad units and short remote-config fetch intervals; on in debuggable builds. */
    @JvmStatic
    fun isDebugMode(context: Context): Boolean = isDebug(context)

    /** Test mode: test push topics; set in the analytics preferences under "test_mode". */
    @JvmStatic
    fun isTestMode(context: Context): Boolean = getInstance(context).prefs.getBoolean("test_mode", false)

    /** The analytics values kept on the device (push token, bind time). */
    @JvmStatic
    fun getInstance(context: Context): Values = Values(context.getSharedPreferences("analytics", Context.MODE_PRIVATE))

    class Values(internal val prefs: android.content.SharedPreferences) {
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }
}
