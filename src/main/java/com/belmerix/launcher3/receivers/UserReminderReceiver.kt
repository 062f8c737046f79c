/*
 * Posts the set-as-default reminder notification when it receives ACTION_REMIND while the app is
 * not the default home app. Tapping the notification opens HubLauncher with extras that ask it to
 * prompt for default and mark the prompt as coming from the notification. The fixed
 * NOTIFICATION_ID lets a new reminder replace an old one and lets cancel remove it.
 */
package com.belmerix.launcher3.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belmerix.launcher3.HubLauncher
import com.belmerix.launcher3.ext.logSimpleEvent
import com.belmerix.launcher3.util.DefaultLauncherHelper
import com.home.cobalt.podcasts.R

/**
 * Answers the set-as-default reminder alarm: while the app is still not the default home app, a
 * notification whose tap opens the home screen asking to be made the default.
 */
class UserReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Stops here for any other action, or when the app has become the default since the
        // reminder was set, so no notification is posted.
        if (intent.action != ACTION_REMIND || DefaultLauncherHelper.isDefaultLauncher(context)) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward. Creating a channel whose id already
            // exists leaves that channel in place, so repeating this on every reminder adds no
            // second channel.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = Intent(context, HubLauncher::class.java)
            .putExtra(HubLauncher.EXTRA_PROMPT_DEFAULT, true)
            .putExtra(HubLauncher.EXTRA_PROMPT_FROM, DefaultLauncherHelper.FROM_NOTIFICATION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops the receiver from changing them. Auto-cancel
        // removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.set_as_default_launcher))
            .setContentText(context.getString(R.string.reminder_text, context.getString(R.string.app_name)))
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        logSimpleEvent(context, "set_default_reminder_shown")
    }

    companion object {
        const val ACTION_REMIND = "com.belmerix.launcher3.action.REMIND_SET_AS_DEFAULT"
        private const val CHANNEL_ID = "set_default_reminder"
        private const val NOTIFICATION_ID = 3324

        /** Takes back a reminder that is showing. */
        @JvmStatic
        fun cancel(context: Context) = NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }
}
