/*
 * Hilt application class that, at startup, hands SharedServerValues and LauncherServerValues to
 * ServerValuesWorker.enqueue.
 */
package com.belmerix.launcher3

import com.belmerix.launcher3.config.LauncherServerValues
import com.belmerix.launcher3.config.ServerValuesWorker
import com.belmerix.launcher3.config.SharedServerValues
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HubLauncherApp : Hilt_HubLauncherApp() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so Hilt setup is done before enqueueing.
        ServerValuesWorker.enqueue(this, SharedServerValues(this), LauncherServerValues(this))
    }
}
