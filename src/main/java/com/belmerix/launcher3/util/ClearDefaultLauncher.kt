package com.belmerix.launcher3.util

import android.app.Activity
import android.os.Bundle

/**
 * A disabled HOME activity: enabling and resetting it makes the package manager forget the chosen
 * home app (DefaultLauncherHelper.clearDefaultLauncher). Should it ever start, it just finishes.
 */
class ClearDefaultLauncher : Activity() {
    /**
     * No layout is set, and finishing inside onCreate means nothing is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
