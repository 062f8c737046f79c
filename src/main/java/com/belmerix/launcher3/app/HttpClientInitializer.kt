/*
 * Builds one HTTP client lazily in the companion, so the start-up initializer and direct
 * getHttpClient calls share it.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/** Builds the one HTTP client the app's APIs share, with a 10 MB response cache. */
@Keep
class HttpClientInitializer : Initializer<OkHttpClient> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): OkHttpClient = getHttpClient(context)

    companion object {
        @Volatile
        private var client: OkHttpClient? = null

        @JvmStatic
        fun getHttpClient(context: Context): OkHttpClient =
            client ?: synchronized(this) {
                // Checked again under the lock so that a thread which waited reuses the client
                // another thread just built. The application context keeps no activity alive.
                client ?: OkHttpClient.Builder()
                    .cache(Cache(File(context.applicationContext.cacheDir, "http"), 10L * 1024 * 1024))
                    .build()
                    .also { client = it }
            }
    }
}
