package com.belmerix.launcher3.util

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound while the home screen asks to be made the default: once connected it opens the way to set
 * it (DefaultLauncherProxy), when the app is still not the default or the picker is forced.
 */
class DefaultLauncherService : Service() {
    inner class LocalBinder : Binder() {
        fun prompt(from: String, forceShowPicker: Boolean) {
            // When the app is already the default home app, nothing opens unless forceShowPicker
            // is set.
            if (forceShowPicker || !DefaultLauncherHelper.isDefaultLauncher(this@DefaultLauncherService))
                DefaultLauncherProxy.start(this@DefaultLauncherService, from)
        }
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    class LauncherServiceConnection(private val from: String, private val forceShowPicker: Boolean) :
        ServiceBinder() {
        /**
         * A binder that is not this service's LocalBinder prompts nothing.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? LocalBinder)?.prompt(from, forceShowPicker)
        }

        /**
         * Nothing to undo here: the prompt already happened on connect.
         */
        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }
}
