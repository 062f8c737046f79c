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

    /**
     * apply writes in the background. A null value removes the key.
     */
    fun set(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmOverloads
    fun logEvent(event: String, attributes: Map<String, String>? = null) = logEventWithAttributes(event, attributes)

    fun logEventWithAttributes(event: String, attributes: Map<String, String>?) {
        // Attributes are printed only when there are any.
        Log.i(TAG, if (attributes.isNullOrEmpty()) event else "$event $attributes")
    }

    companion object {
        private const val TAG = "Reporting"

        @Volatile
        private var instance: ReportingHelper? = null

        /**
         * This stays empty until configure runs.
         */
        private var identity: Map<String, String> = emptyMap()

        /** The package, version and product that every report names; set once at start-up. */
        @JvmStatic
        fun configure(packageName: String, versionName: String?, implementationId: String, productName: String) {
            // A null version name is stored as an empty string. A later call replaces the whole
            // map.
            identity = mapOf(
                "package" to packageName,
                "version" to (versionName ?: ""),
                "implementation_id" to implementationId,
                "product" to productName
            )
        }

        @JvmStatic
        fun identity(): Map<String, String> = identity

        @JvmStatic
        fun getInstance(context: Context): ReportingHelper =
            instance ?: synchronized(this) {
                instance ?: ReportingHelper(context.applicationContext).also { instance = it }
            }
    }
}
