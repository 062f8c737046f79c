package com.belmerix.spoco.articles

import java.io.IOException
import app.ads.Logger
import okhttp3.com1
import okhttp3.com2
import okhttp3.e

/**
 * Failures are only logged; nothing is retried.
 */
internal class CallClickUrlCallback : com2 {

    override fun onFailure(call: com1, e: IOException) {
        Logger.log("callClickUrl: failed to call MWA click endpoint: error. %s", e.message)
    }

    /**
     * Nothing is read from the response, whatever its status.
     */
    override fun onResponse(call: com1, response: e) {
        // the response is ignored
    }
}
