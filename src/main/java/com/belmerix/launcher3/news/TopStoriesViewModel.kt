/*
 * Supplies news data to screens as LiveData. getTopStories fetches a parsed feed for a topic and
 * wraps the outcome in a Result, and getTopics fetches the topic list, falling back to a built-in
 * list. Each call creates a fresh LiveData and launches its own coroutine in viewModelScope, so
 * every call issues a new request, gives one value, and is cancelled when the view model is
 * cleared.
 */
package com.belmerix.launcher3.news

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.launcher3.Utilities
import com.rometools.rome.feed.synd.SyndFeed
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.news.lib.api.SyndFeedApi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

@HiltViewModel
class TopStoriesViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    /**
     * The default topic is "breaking-news". The request adds topic, package name, version code and
     * advertising id as query parameters.
     */
    fun getTopStories(topic: String = DEFAULT_TOPICS[0]): LiveData<Result<SyndFeed>> {
        val data = MutableLiveData<Result<SyndFeed>>()
        // Uses viewModelScope's default main dispatcher, which is why value is assigned directly
        // rather than posted.
        viewModelScope.launch {
            // runCatching turns any exception, including the null-feed one below, into
            // Result.failure, which the fragment shows as its empty state.
            data.value = runCatching {
                val api: SyndFeedApi.Api = SyndFeedApi.api
                api.getSyndFeed(
                    Uri.parse(TOP_STORIES_URL)
                        .buildUpon()
                        .appendQueryParameter("topic", topic)
                        .appendQueryParameter("packageName", context.packageName)
                        .appendQueryParameter("versionCode", Analytics.getVersionCode(context).toString())
                        .appendQueryParameter("gaId", Utilities.getGoogleAdvertisingId(context))
                        .build().toString()
                ) ?: throw IllegalStateException("error syncing feed")
            }
        }
        return data
    }

    fun getTopics(): LiveData<List<String>?> {
        val data = MutableLiveData<List<String>?>()

        // Runs on IO because execute() blocks, so the result is handed back with postValue.
        viewModelScope.launch(context = Dispatchers.IO) {
            // The response is cut down to the text between [" and "] and split on commas
            data.postValue(
                runCatching {
                    // For example, a body of ["world", "sports"] is cut to world", "sports, split
                    // into world and a quoted " \"sports", then trimmed to world and sports. A
                    // body without [" is kept whole by substringAfter.
                    HttpClientInitializer.getHttpClient(context)
                        .newCall(
                            Request.Builder()
                                .url(TOPICS_URL)
                                .build()
                        )
                        .execute()
                        .body?.string()
                        ?.substringAfter("[\"")
                        ?.substringBefore("\"]")
                        ?.split(",")?.map { it.trim().trim('"') }
                }.getOrDefault(DEFAULT_TOPICS)
            )
        }

        return data
    }

    companion object {
        const val TOP_STORIES_URL = "https://api.feedhost.example/v1/news/top?res=xml"
        const val TOPICS_URL = "http://api.feedhost.example/v1/topics"
        /**
         * Fallback topic list; its first entry is getTopStories' default topic.
         */
        private val DEFAULT_TOPICS = listOf(
            "breaking-news",
            "world",
            "nation",
            "business",
            "technology",
            "entertainment",
            "sports",
            "science",
            "health"
        )
    }
}
