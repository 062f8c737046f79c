package com.belmerix.ads.block

import android.content.Context
import com.belmerix.launcher3.app.HttpClientInitializer
import com.home.cobalt.podcasts.R
import io.reactivex.functions.Action
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Loads the ad-block host list from the remote hosts file and keeps it in the app's files, one
 * host a line; lines of a hosts file ("0.0.0.0 host") and comments are reduced to the host names.
 */
class AdBlockFilter(context: Context) : Action {

    /**
     * Only the application context is kept, so a run that outlives a screen holds no activity.
     */
    private val context = context.applicationContext

    override fun run() {
        val request = Request.Builder().url(context.getString(R.string.adblock_remote_host_url)).build()
        // execute() blocks, so run() belongs off the main thread. A failed status throws before
        // anything is written, so the previous list stays in place.
        HttpClientInitializer.getHttpClient(context).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("ad-block list: HTTP ${response.code}")
            val hosts = response.body!!.string().lineSequence()
                .map { it.substringBefore('#').trim() }
                .filter { it.isNotEmpty() }
                .map { it.split(Regex("\\s+")).last() }
                .toSortedSet()
            File(context.filesDir, HOSTS_FILE).writeText(hosts.joinToString("\n"))
        }
    }

    companion object {
        const val HOSTS_FILE = "adblock_hosts.txt"
    }
}
