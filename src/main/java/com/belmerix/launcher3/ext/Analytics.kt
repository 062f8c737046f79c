package com.belmerix.launcher3.ext

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.belmerix.launcher3.settings.Settings
import com.belmerix.utilities.reporting.ReportingHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmerix.utilities.reporting.TestLabDetector

/** The app's analytics calls, through the shared reporting helper. */
object Analytics {
    /** True for a debuggable build. */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun logEvent(context: Context, event: String, parameters: Map<String, String>? = null) =
        ReportingHelper.getInstance(context).logEventWithAttributes(event, parameters)

    /** Reports a handled error: an event with its message, and the exception to crash reporting. */
    @JvmStatic
    fun recordError(context: Context, event: String, throwable: Throwable) {
        logEvent(context, event, mapOf("error" to (throwable.message ?: throwable.javaClass.name)))
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
    /** True on a Firebase Test Lab device, where the app keeps no user data. */
    fun isRestricted(context: Context): Boolean = TestLabDetector.isFirebaseTestLab(context.contentResolver)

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
    /** The launcher's settings file (what the search bar reads). */
    fun prefs(context: Context): SharedPreferences = Settings.getOrCreate(context).getPreferences()
    /** The launcher's settings store. */
    fun preferences(context: Context): Settings = Settings.getOrCreate(context)
    /** The launcher's settings store. */
    fun getSettings(context: Context): Settings = Settings.getOrCreate(context)
    /** Debug mode: the test ad units and short remote-config fetch intervals; on in debuggable builds. */
    fun isDebugMode(context: Context): Boolean = isDebug(context)
    /** Test mode: test push topics; set in the analytics preferences under "test_mode". */
    fun isTestMode(context: Context): Boolean = getInstance(context).prefs.getBoolean("test_mode", false)
    /** The analytics values kept on the device (push token, bind time). */
    fun getInstance(context: Context): Values = Values(context.getSharedPreferences("analytics", Context.MODE_PRIVATE))
    class Values(internal val prefs: android.content.SharedPreferences) {
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
