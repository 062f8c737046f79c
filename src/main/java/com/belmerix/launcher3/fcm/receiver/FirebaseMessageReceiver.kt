/*
 * Defines the three callbacks that every push handler implements: message, token and subscription,
 * each given a Context. It also provides shared helpers for topic subscription. subscribe and
 * unsubscribe start asynchronous Firebase topic tasks and attach listeners that only log the
 * result. Callers therefore neither wait for the task nor learn whether it failed, and nothing is
 * retried. Subclasses get everything they need through parameters, so an instance can be created
 * fresh for each event.
 */
package com.belmerix.launcher3.fcm.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("LogNotTimber")
abstract class FirebaseMessageReceiver {

    companion object {

        /**
         * Logs at debug level on success and at error level on failure, with the topic name. The
         * failure's exception is not logged.
         */
        internal class SubscribeCompleteListener(
            private val topic: String
        ) : OnCompleteListener<Void> {

            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful) {
                    Log.d(
                        "FirebaseMessageReceiver",
                        "subscribeToTopic: subscribed to topic: $topic"
                    )
                } else {
                    Log.e(
                        "FirebaseMessageReceiver",
                        "subscribeToTopic: error subscribing to topic: $topic"
                    )
                }
            }
        }

        /**
         * Mirrors SubscribeCompleteListener for removal, with the same logging and no retry.
         */
        internal class UnsubscribeCompleteListener(
            private val topic: String
        ) : OnCompleteListener<Void> {

            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful) {
                    Log.d(
                        "FirebaseMessageReceiver",
                        "unsubscribeFromTopic: unsubscribed from topic: $topic"
                    )
                } else {
                    Log.e(
                        "FirebaseMessageReceiver",
                        "unsubscribeFromTopic: error un-subscribing from topic: $topic"
                    )
                }
            }
        }

        /**
         * Returns before the subscription completes.
         */
        fun subscribe(firebaseMessaging: FirebaseMessaging, topic: String) {
            firebaseMessaging.subscribeToTopic(topic).addOnCompleteListener(
                SubscribeCompleteListener(
                    topic
                )
            )
        }

        fun unsubscribe(firebaseMessaging: FirebaseMessaging, topic: String) {
            firebaseMessaging.unsubscribeFromTopic(topic).addOnCompleteListener(
                UnsubscribeCompleteListener(
                    topic
                )
            )
        }
    }

    /**
     * Implementations get every message and must filter by remoteMessage.from themselves.
     */
    abstract fun onMessageReceived(
        context: Context,
        remoteMessage: RemoteMessage
    )

    abstract fun onNewToken(
        context: Context,
        token: String
    )

    /**
     * Receives the FirebaseMessaging instance to pass into subscribe or unsubscribe.
     */
    abstract fun onSubscribe(
        context: Context,
        firebaseMessaging: FirebaseMessaging
    )
}
