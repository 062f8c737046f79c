/*
 * Enqueues ServerValuesWorker whenever a push arrives from its remote-config topic, and subscribes
 * to that topic. Token changes are ignored.
 */
package com.belmerix.launcher3.fcm.receiver

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.belmerix.launcher3.config.ServerValuesWorker

@Keep
class RemoteConfigMessageReceiver : FirebaseMessageReceiver() {

    companion object {

        private const val TOPIC_REMOTE_CONFIG = "remote_config_com.home.cobalt.podcasts"
    }

    override fun onMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage
    ) {
        // Topic senders arrive as "/topics/<name>", so the prefix is part of the comparison.
        // TextUtils.equals returns false for a null sender instead of throwing.
        if (TextUtils.equals(remoteMessage.from, "/topics/$TOPIC_REMOTE_CONFIG")) {
            ServerValuesWorker.enqueue(context)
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
        subscribe(firebaseMessaging, TOPIC_REMOTE_CONFIG)
    }
}
