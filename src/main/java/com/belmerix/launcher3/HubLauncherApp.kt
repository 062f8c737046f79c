package com.belmerix.launcher3

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HubLauncherApp : Hilt_HubLauncherApp() {
    /**
     * Startup work beyond the base class belongs here, after super.onCreate().
     */
    override fun onCreate() {
        super.onCreate()

    }
}
