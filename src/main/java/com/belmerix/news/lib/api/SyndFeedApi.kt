/*
 * Downloads an RSS or Atom feed over HTTP and parses it into a ROME SyndFeed. Callers get one
 * shared Api through the lazily created api property, then call the suspending getSyndFeed. That
 * method builds a new OkHttp call for each URL and runs the blocking download and parse on the IO
 * dispatcher.
 */
package com.belmerix.news.lib.api

import com.rometools.rome.feed.synd.SyndFeed
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

object SyndFeedApi {
    /**
     * Volatile so that the unlocked first read in api sees an instance fully published by another
     * thread.
     */
    @Volatile
    private var cachedApi: Api? = null

    /**
     * Returns a default instance
     */
    val api: Api
        get() {
            var result = cachedApi

            // Double-checked locking: the second read inside the lock stops two threads from each
            // creating an Api.
            if (result == null) {
                synchronized(this) {
                    result = cachedApi

                    if (result == null) {
                        result = createApi()
                        cachedApi = result
                    }
                }
            }

            return result!!
        }

    private fun createApi(): Api {
        return Api()
    }

    class Api {
        companion object

        private fun buildRequest(url: String): Call {
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()

            // Build new request
            val request: Request = Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .header("User-Agent", "Mozilla/5.0 (compatible) AppleWebKit Chrome Safari")
                .addHeader("accept", "*/*")
                .url(url)
                .build()

            return client.newCall(request)
        }

        suspend fun getSyndFeed(url: String): SyndFeed? {
            var feed: SyndFeed? = null

            withContext(Dispatchers.IO) {
                // If the response has no body, the block is skipped and null is returned. The use
                // call closes the stream after parsing. The true flag makes XmlReader lenient
                // about the declared encoding. Network errors from execute and parse errors from
                // build propagate to the caller.
                buildRequest(url).execute().body?.byteStream()?.use {
                    val input = SyndFeedInput()
                    feed = input.build(XmlReader(it, true))
                }
            }

            return feed
        }
    }
}
