package com.belmerix.launcher3.ext

import android.content.Context
import com.belmerix.launcher3.settings.Settings
import com.belmerix.utilities.reporting.ReportingHelper

/** The launcher's settings store. */
fun Context.getPreferences(): Settings = Settings.getOrCreate(this)

/**
 * Forwards to Analytics.logEvent; null parameters are passed on as they are.
 */
fun Context.logEvent(event: String, parameters: Map<String, String>? = null) =
    Analytics.logEvent(this, event, parameters)

/**
 * For events with no attributes; they go out with null parameters.
 */
fun logSimpleEvent(context: Context, event: String) = Analytics.logEvent(context, event)

/** A user property reported with the events (e.g. whether the app is the default home app). */
fun setUserProperty(context: Context, key: String, value: String?) =
    ReportingHelper.getInstance(context).set(key, value)
