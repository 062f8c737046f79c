package com.belmerix.launcher3.util

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

/** A service connection that binds and unbinds itself, at most one binding at a time. */
abstract class ServiceBinder : ServiceConnection {
    private var bound = false

    fun bind(context: Context, intent: Intent) {
        // Marked bound only when bindService returns true, so a failed bind is never unbound,
        // which would throw.
        if (!bound) bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context: Context) {
        if (bound) {
            // Cleared first, so a second call does nothing.
            bound = false
            context.unbindService(this)
        }
    }
}
