/*
 * Gets the FirebaseMessaging instance once FirebaseApp and FirebaseRequests are set up. It then
 * passes it to every receiver class that DelegatingFirebaseMessagingService lists for this
 * context, so each receiver can subscribe.
 */
package com.belmerix.launcher3.app

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.google.firebase.messaging.FirebaseMessaging
import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver
import com.belmerix.launcher3.fcm.service.DelegatingFirebaseMessagingService

import app.ads.Logger

@Keep
@SuppressLint("LogNotTimber")
class FirebaseMessagingInitializer: Initializer<FirebaseMessaging> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseAppInitializer::class.java,
            FirebaseRequestsInitializer::class.java
        )
    }

    override fun create(context: Context): FirebaseMessaging {
        return FirebaseMessaging.getInstance().also { firebaseMessaging ->
            DelegatingFirebaseMessagingService.getReceiverClassNames(context).forEach {
                // A failure for one receiver, such as an unknown class or a failed cast, is logged
                // and the loop goes on to the next.
                try {
                    (Class.forName(it).newInstance() as FirebaseMessageReceiver).onSubscribe(context, firebaseMessaging)
                } catch (e: Exception) {
                    Logger.log("onMessageReceived: error. ${e.message}")
                }
            }
        }
    }

}
