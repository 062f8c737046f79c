package com.belmerix.launcher3.network

import android.content.Context
import app.ads.Logger
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.ext.Analytics
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Counts an offer as seen once per slot until cleared: fires the offer's impression pixel (a GET of
 * its URL) and reports the impression with the screen it was seen on.
 */
class ImpressionTracker(context: Context, private val source: String) {
    /**
     * The application context, so the tracker never holds on to a screen.
     */
    private val context = context.applicationContext
    private val recorded = HashSet<Int>()

    fun recordImpression(pixel: String?, slot: Int) {
        // A slot already seen returns here, so neither the event nor the pixel repeats until
        // clear().
        if (!recorded.add(slot)) return
        Analytics.logEvent(context, "cpa_impression", mapOf("source" to source, "slot" to slot.toString()))
        if (pixel.isNullOrBlank()) return
        val request = try {
            // OkHttp rejects a URL without an http or https scheme with IllegalArgumentException.
            Request.Builder().url(pixel).build()
        } catch (e: IllegalArgumentException) {
            Logger.error("recordImpression: bad pixel url %s", pixel)
            return
        }
        HttpClientInitializer.getHttpClient(context).newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                Logger.log("recordImpression: pixel failed, %s", e.message)

            // Closing the response releases its connection; the body is never read.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    /** Forgets the impressions, so each slot counts again (the drawer was closed). */
    fun clear() = recorded.clear()
}
