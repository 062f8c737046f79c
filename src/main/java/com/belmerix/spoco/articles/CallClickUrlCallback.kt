/*
 * Handles the result of the background click request. A network failure is only logged with its
 * exception message, and a successful response is not read.
 */
package com.belmerix.spoco.articles

import java.io.IOException
import app.ads.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CallClickUrlCallback : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger.log("callClickUrl: failed to call MWA click endpoint: error. %s", e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // the response is ignored
    }
}
