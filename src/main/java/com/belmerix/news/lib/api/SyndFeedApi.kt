package com.belmerix.news.lib.api

import com.rometools.rome.feed.synd.SyndFeed
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.b
import okhttp3.c
import okhttp3.com1
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.prn

object SyndFeedApi {
    @Volatile
    private var cachedApi: Api? = null

    /**
     * Returns a default instance
     */
    val api: Api
        get() {
            // Double-checked locking: the unlocked read skips the lock once an instance exists;
            // @Volatile makes the published instance visible to other threads.
            var result = cachedApi

            if (result == null) {
                synchronized(this) {
                    // Re-read under the lock so two threads that both saw null create only one
                    // Api.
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

        private fun buildRequest(url: String): com1 {
            val interceptor = HttpLoggingInterceptor()
            interceptor.c(HttpLoggingInterceptor.Level.BASIC)
            val client: b = b.aux().a(interceptor).c()

            // Build new request
            val request: com1 = c.aux()
                .c(prn.a)
                .i("User-Agent", "Mozilla/5.0 (compatible) AppleWebKit Chrome Safari")
                .a("accept", "*/*")
                .q(url)
                .b()

            return client.a(request)
        }

        /**
         * Returns null when the response has no body; network and parse errors propagate to the
         * caller.
         */
        suspend fun getSyndFeed(url: String): SyndFeed? {
            var feed: SyndFeed? = null

            // The blocking call and the XML parse run on the IO dispatcher, so callers may invoke
            // this from the main thread.
            withContext(Dispatchers.IO) {
                // use closes the body stream even if parsing throws.
                buildRequest(url).execute().c()?.c()?.use {
                    val input = SyndFeedInput()
                    feed = input.build(XmlReader(it, true))
                }
            }

            return feed
        }
    }
}
