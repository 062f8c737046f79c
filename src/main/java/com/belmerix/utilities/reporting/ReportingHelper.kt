package com.belmerix.utilities.reporting

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * The app's event reporting: user properties (such as "advertising_id" and "UserClass") kept in
 * preferences, and analytics events. The analytics backend can't be reached here, so events go to
 * the log only.
 */
class ReportingHelper private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("reporting", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun set(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun logEvent(event: String) = logEventWithAttributes(event, null)

    fun logEventWithAttributes(event: String, attributes: Map<String, String>?) {
        Log.i(TAG, if (attributes.isNullOrEmpty()) event else "$event $attributes")
    }

    companion object {
        private const val TAG = "Reporting"

        @Volatile
        private var instance: ReportingHelper? = null

        @JvmStatic
        fun getInstance(context: Context): ReportingHelper =
            instance ?: synchronized(this) {
                instance ?: ReportingHelper(context.applicationContext).also { instance = it }
            }
    }
}
