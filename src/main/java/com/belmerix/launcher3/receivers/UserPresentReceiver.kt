package com.belmerix.launcher3.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belmerix.launcher3.ext.logSimpleEvent
import com.belmerix.launcher3.util.DefaultLauncherHelper
import com.belmerix.launcher3.weather.WeatherService

/**
 * The user unlocked the device: while the app is not the default home app, the reminder to make it
 * so is set again (DefaultLauncherHelper.scheduleReminder); the search bar's current conditions are fetched again
 * (WeatherService, at most once per 7 minutes).
 */
class UserPresentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action != Intent.ACTION_USER_PRESENT) return
        logSimpleEvent(context, "user_present")
        WeatherService.enqueueFetch(context)
        // The reminder is only set again while another app is the default home app.
        if (!DefaultLauncherHelper.isDefaultLauncher(context)) DefaultLauncherHelper.scheduleReminder(context)
    }
}
