/*
 * Receives any error from the ad block Completable and logs a fixed error line for it.
 */
package com.belmerix.launcher3.app

import android.util.Log

import shared.ErrorConsumer

internal object AdBlockErrorHandler: ErrorConsumer<Throwable> {

    override fun accept(t: Throwable?) {
        Log.e("AdBlockInitializer", "create: error initializing ad block")
    }

}
