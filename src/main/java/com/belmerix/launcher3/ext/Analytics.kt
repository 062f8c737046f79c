package com.belmerix.launcher3.ext

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.belmerix.launcher3.settings.Settings
import com.belmerix.utilities.reporting.ReportingHelper
import com.belmerix.utilities.reporting.TestLabDetector
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's analytics calls, through the shared reporting helper. */
object Analytics {
    /** True for a debuggable build. */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * null parameters are passed to the reporting helper as they are.
     */
    fun logEvent(context: Context, event: String, parameters: Map<String, String>? = null) =
        ReportingHelper.getInstance(context).logEventWithAttributes(event, parameters)

    /** Reports a handled error: an event with its message, and the exception to crash reporting. */
    @JvmStatic
    fun recordError(context: Context, event: String, throwable: Throwable) {
        // A null message falls back to the class name, so the event always carries an "error"
        // attribute.
        logEvent(context, event, mapOf("error" to (throwable.message ?: throwable.javaClass.name)))
        // Recorded as a non-fatal report; the app keeps running.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** True on a Firebase Test Lab device, where the app keeps no user data. */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = TestLabDetector.isFirebaseTestLab(context.contentResolver)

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

    /** Debug mode: the test ad units and short remote-config fetch intervals; on in debuggable builds. */
    @JvmStatic
    fun isDebugMode(context: Context): Boolean = isDebug(context)

    /** Test mode: test push topics; set in the analytics preferences under "test_mode". */
    @JvmStatic
    fun isTestMode(context: Context): Boolean = getInstance(context).prefs.getBoolean("test_mode", false)

    /** The analytics calls and values that keep a context (push token, bind time). */
    @JvmStatic
    fun getInstance(context: Context): Values = Values(context.applicationContext)

    /**
     * Every getInstance call makes a new Values on the application context. Holding one keeps no
     * Activity alive.
     */
    class Values(private val context: Context) {
        // The "analytics" file, apart from the launcher's settings. isTestMode reads its
        // "test_mode" key from here.
        internal val prefs: SharedPreferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)

        // apply writes to disk in the background. A read right after already sees the new value in
        // memory.
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        /** Reports where the user went to get an app: "app" (its offer screen) or "web" (the browser). */
        fun setSource(packageName: String, source: String) =
            logEvent(context, "app_source", mapOf("package_name" to packageName, "source" to source))
    }
}
