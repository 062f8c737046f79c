package com.belmerix.launcher3.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Calls back on each home key press, which the system announces as the closing of its dialogs with
 * the reason "homekey", while monitoring.
 */
class HomeKeyMonitor(private val context: Context, private val onHomePressed: Runnable) {
    /**
     * Keeps registering and unregistering paired. A second start does not register twice, and stop
     * without start skips unregisterReceiver, which throws for an unregistered receiver.
     */
    private var monitoring = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Other reasons, or a missing extra, are ignored.
            if (intent.getStringExtra("reason") == "homekey") onHomePressed.run()
        }
    }

    fun startMonitoring() {
        if (!monitoring) {
            monitoring = true
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

    fun stopMonitoring() {
        if (monitoring) {
            monitoring = false
            context.unregisterReceiver(receiver)
        }
    }
}
