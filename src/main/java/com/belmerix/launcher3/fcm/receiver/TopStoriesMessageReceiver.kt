/*
 * Turns pushes from the v2 top-stories topic, or its test variant, into posted notifications
 * through PushNotification. It also moves the subscription from the v1 topic to v2. Subscription
 * to the test topic happens only when Analytics reports test mode. Any failure while building or
 * posting a notification is reported to Crashlytics and CrashReporter, never rethrown.
 */
package com.belmerix.launcher3.fcm.receiver

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import com.balsikandar.crashreporter.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.belmerix.launcher3.ext.Analytics
import app.ads.PushNotification

@Keep
class TopStoriesMessageReceiver : FirebaseMessageReceiver() {

    companion object {

        private const val TOPIC_TOPSTORIES_V1 = "topstories_com.home.cobalt.podcasts"
        private const val TOPIC_TOPSTORIES_V2 = "topstories_v2_com.home.cobalt.podcasts"
        private const val TOPIC_TEST_TOPSTORIES_V2 = "test_topstories_v2_com.home.cobalt.podcasts"
    }

    override fun onMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage
    ) {
        val from = remoteMessage.from

        // Messages from the v1 topic, or from any other sender, fall through without effect.
        if (TextUtils.equals(from, "/topics/$TOPIC_TOPSTORIES_V2") || TextUtils.equals(
                from,
                "/topics/$TOPIC_TEST_TOPSTORIES_V2"
            )
        ) {
            try {
                // When create returns null, nothing is shown.
                PushNotification.create(remoteMessage)?.let {
                    val notificationManagerCompat = NotificationManagerCompat.from(context)

                    // Notification channels exist only from API 26, so the channel is created
                    // before notify on those versions only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.createChannel(context, notificationManagerCompat)
                    }

                    // Posting with an ID that is already shown replaces that notification instead
                    // of adding another.
                    notificationManagerCompat.notify(
                        it.getNotificationId(),
                        it.buildNotification(context)
                    )
                }
            } catch (e: Exception) {
                // The reporting calls are wrapped too, so a failure while reporting is also
                // swallowed and the callback never throws.
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    CrashReporter.logException(e)
                } catch (se: Exception) {
                    // ignored
                }
            }
        }
    }

    override fun onNewToken(
        context: Context,
        token: String
    ) {

    }

    override fun onSubscribe(
        context: Context,
        firebaseMessaging: FirebaseMessaging
    ) {
        // Dropping v1 prevents duplicate delivery alongside v2. The test topic is added only when
        // test mode is on.
        unsubscribe(firebaseMessaging, TOPIC_TOPSTORIES_V1)

        subscribe(firebaseMessaging, TOPIC_TOPSTORIES_V2)

        if (Analytics.isTestMode(context)) {
            subscribe(firebaseMessaging, TOPIC_TEST_TOPSTORIES_V2)
        }
    }
}
