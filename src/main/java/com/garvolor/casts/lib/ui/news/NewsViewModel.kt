/*
 * Keeps the list of news podcasts for a screen by subscribing to the "__NEWS__" node through the
 * PodcastServiceConnection as soon as it is built, and unsubscribing when it is cleared. Each load
 * of that node maps the media items to MediaItemData, then publishes them in podcasts and moves
 * status from LOADING to DONE. Navigation is a one-shot signal: displayPodcastDetails sets the
 * selected item and displayPodcastComplete resets it to null once it has been handled.
 */
package com.garvolor.casts.lib.ui.news

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

class NewsViewModel(private val podcastServiceConnection: PodcastServiceConnection) : ViewModel() {
    /**
     * Starts as LOADING, and in this class only onChildrenLoaded changes it, to DONE.
     */
    private val _status = MutableLiveData<PodcastApiStatus>().apply {
        value = PodcastApiStatus.LOADING
    }
    val status: LiveData<PodcastApiStatus>
        get() = _status

    private val _podcasts = MutableLiveData<List<MediaItemData>>()
    val podcasts: LiveData<List<MediaItemData>>
        get() = _podcasts

    private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData>()
    val navigateToSelectedPodcast: LiveData<MediaItemData>
        get() = _navigateToSelectedPodcast

    /**
     * Returns false only when podcasts is null or empty, so the caller can tell the list has not
     * loaded yet; otherwise clickAction gets the first item whose mediaId equals id.
     */
    fun goToNewsPodcast(id: String, clickAction: (MediaItemData) -> Unit): Boolean {
        if (podcasts.value.isNullOrEmpty()) return false
        val podcastToGo = podcasts.value!!.find { it.mediaId == id }

        // A non-empty list counts as handled even when no item matches the id.
        if (podcastToGo != null) clickAction.invoke(podcastToGo)
        return true
    }

    fun displayPodcastDetails(podcast: MediaItemData) {
        _navigateToSelectedPodcast.value = podcast
    }

    /**
     * LiveData replays its last value to new observers, so clearing it stops the same navigation
     * from firing again.
     */
    fun displayPodcastComplete() {
        _navigateToSelectedPodcast.value = null
    }

    private val subscriptionCallback = object :
        MediaBrowserCompat.SubscriptionCallback() {
        // A child without a mediaId throws here; a missing title or subtitle becomes "", and
        // hasBadge is true only when the extra reads "true" in any case.
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            val _items = children.map {
                MediaItemData(
                    it.mediaId!!,
                    it.description.title?.toString() ?: "",
                    it.description.subtitle?.toString() ?: "",
                    it.description.iconUri,
                    0L,
                    pubDate = it.description.extras?.getString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", ""),
                    browsable = it.isBrowsable,
                    0,
                    mediaUri = it.description.mediaUri,
                    hasBadge = it.description.extras?.getString(
                        "com.garvolor.casts.media.METADATA_KEY_HAS_BADGE",
                        "false"
                    )
                        ?.toBoolean() ?: false
                )
            }
            _items.toString()
            // postValue can be called from any thread and delivers on the main thread.
            _podcasts.postValue(_items)
            _status.postValue(PodcastApiStatus.DONE)
        }
    }

    init {
        // Subscribe to changes in the browsing tree.
        podcastServiceConnection.subscribe("__NEWS__", subscriptionCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same callback instance that init subscribed, so the connection can release it.
        podcastServiceConnection.unsubscribe("__NEWS__", subscriptionCallback)
    }

    /**
     * Factory for constructing NewsViewModel(s) with a constructor that
     * takes a [PodcastServiceConnection].
     *
     * PodcastServiceConnection 없이 NewsViewModel 을 만들 수 없다.
     */
    class Factory(
        private val podcastServiceConnection: PodcastServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, and a NewsViewModel is returned for every request.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = NewsViewModel(podcastServiceConnection) as T
    }
}
