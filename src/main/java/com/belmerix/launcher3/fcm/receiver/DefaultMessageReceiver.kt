/*
 * Logs an analytics event for each incoming push that has a sender, saves each new FCM token and
 * hands it to Adjust, and drops two topic subscriptions. The delegating service builds receivers
 * by class name through reflection, and @Keep stops the shrinker from stripping or renaming this
 * class.
 */
package com.belmerix.launcher3.fcm.receiver

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.ext.UriParams

@Keep
class DefaultMessageReceiver : FirebaseMessageReceiver() {

    companion object {

        private const val TOPIC_CPAS_UPDATED = "cpas_updated"
        private const val TOPIC_CPAS_CHANGED = "cpas_changed"
    }

    override fun onMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage
    ) {
        // A message whose sender is null logs nothing. Otherwise the sender string, such as
        // "/topics/x", becomes the "key" parameter.
        remoteMessage.from?.let { from ->

            val params: MutableMap<String, String> = mutableMapOf("key" to from)

            if (remoteMessage.data.containsKey("article_url")) {
                // The query parameters from UriParams are merged into the event only when it
                // returns a non-null map. putAll overwrites, so a returned entry named "key" would
                // replace the sender.
                UriParams.getParams(
                    Uri.parse(remoteMessage.data["article_url"])
                )?.let {
                    params.putAll(it)
                }
            }

            Analytics.logEvent(context, "push_notification_receive", params)
        }
    }

    override fun onNewToken(
        context: Context,
        token: String
    ) {
        // The token and the bind time in milliseconds are stored each time the token changes.
        Analytics.getInstance(context).putString("fcm_push_token", token)
        Analytics.getInstance(context).putLong("last_bind_time", System.currentTimeMillis())
        Adjust.setPushToken(token, context)
    }

    override fun onSubscribe(
        context: Context,
        firebaseMessaging: FirebaseMessaging
    ) {
        // Both calls return at once, and their outcome is only logged by the base class's
        // listener.
        unsubscribe(firebaseMessaging, TOPIC_CPAS_UPDATED)
        unsubscribe(firebaseMessaging, TOPIC_CPAS_CHANGED)
    }
}
