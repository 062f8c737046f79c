/*
 * A Firebase messaging service that fans out each message and each new token to every receiver
 * class listed in its own manifest meta-data. The class names are read once in onCreate. A new
 * receiver instance is created by reflection for every event, so receivers keep no state between
 * calls. A failure in one receiver is logged and the remaining receivers still run.
 */
package com.belmerix.launcher3.fcm.service

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.ads.Logger
import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver

class DelegatingFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        // Receivers are the service's meta-data keys whose value is "receiver"
        fun getReceiverClassNames(context: Context): List<String> {
            // Uses applicationContext so the lookup targets this package's own service entry.
            val name =
                ComponentName(context.applicationContext, DelegatingFirebaseMessagingService::class.java)
            val metaData =
                context.packageManager.getServiceInfo(name, PackageManager.GET_META_DATA).metaData
            // For example, a meta-data entry named with a receiver's full class name and valued
            // "receiver" is kept, while entries with any other value are skipped.
            return metaData.keySet().filter {
                metaData[it] == "receiver"
            }
        }
    }

    private val receiverClassNames = mutableListOf<String>()

    override fun onCreate() {
        super.onCreate()

        receiverClassNames.addAll(getReceiverClassNames(this))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        receiverClassNames.forEach {
            try {
                // The class needs a public no-argument constructor. A missing class or a wrong
                // type throws, and the catch below handles it.
                val receiver = Class.forName(it).newInstance() as FirebaseMessageReceiver

                receiver.onMessageReceived(this, remoteMessage)

            } catch (e: Exception) {
                // Only the exception message is logged, then the loop continues with the next
                // receiver.
                Logger.log("onMessageReceived: error. ${e.message}")
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Uses the same per-receiver reflection and error isolation as onMessageReceived.
        receiverClassNames.forEach {
            try {
                val receiver = Class.forName(it).newInstance() as FirebaseMessageReceiver

                receiver.onNewToken(this, token)

            } catch (e: Exception) {
                Logger.log("onNewToken: error. ${e.message}")
            }
        }
    }
}
