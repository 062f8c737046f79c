/*
 * Logs a debug line once the ad block Completable finishes without error.
 */
package com.belmerix.launcher3.app

import android.util.Log

import shared.CompleteAction

internal object AdBlockCompleteAction: CompleteAction {

    override fun run() {
        Log.d("AdBlockInitializer", "create: ad block initialized")
    }

}
