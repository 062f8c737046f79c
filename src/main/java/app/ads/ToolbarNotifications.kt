/*
 * Posts the app's single toolbar notification at low importance; calling show again replaces it
 * rather than adding another, since the id never changes.
 */
package app.ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.android.launcher3.util.PackageUtils
import com.home.cobalt.podcasts.R

/**
 * The toolbar notification: an ongoing notification (layout tools_notification) whose tap opens
 * the home screen.
 */
object ToolbarNotifications {
    /**
     * Channel id the builder posts to; it must match the channel created below.
     */
    private const val CHANNEL_ID = "toolbar"
    /**
     * Serves as both the notification id and the PendingIntent request code.
     */
    const val NOTIFICATION_ID = 4105

    @JvmStatic
    fun show(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating an existing one again just updates its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.toolbar_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        val home = PackageUtils.getLaunchIntentForPackage(context.packageManager, context.packageName)
        val views = RemoteViews(context.packageName, R.layout.tools_notification)
        // Android 12 and later need a mutability flag; FLAG_UPDATE_CURRENT refreshes any existing
        // matching intent's extras.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setCustomContentView(views)
            .setOngoing(true)
            .setShowWhen(false)
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, home,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
