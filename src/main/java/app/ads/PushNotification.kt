package app.ads

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage

/** A notification built from a push message: its id, its channel and the notification itself. */
interface PushNotification {

    /**
     * Notifying twice with the same id replaces the earlier notification instead of adding a
     * second one.
     */
    fun getNotificationId(): Int

    /**
     * Call this before notifying; from Android 8 on, a notification on a missing channel isn't
     * shown.
     */
    fun createChannel(context: Context, nm: NotificationManagerCompat)

    fun buildNotification(context: Context): Notification

    companion object {
        /** The notification a push message asks for, or null when it asks for none. */
        fun create(remoteMessage: RemoteMessage): PushNotification? =
            TopStoriesNotification.fromRemoteMessage(remoteMessage)
    }
}
