/*
 * Loads the popular podcast list by subscribing to the service connection's "__POPULAR__" node for
 * the whole life of the view model, converting each child into a MediaItemData. status starts as
 * LOADING and moves to DONE or ERROR from the callback, while podcasts holds the converted list.
 * navigateToSelectedPodcast is a one-shot event that displayPodcastDetails sets and
 * displayPodcastComplete clears.
 */
package com.garvolor.casts.lib.ui.discover

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

/** Every popular podcast ("view all" on Discover), from the service's popular node. */
class PopularAllViewModel(private val podcastServiceConnection: PodcastServiceConnection) : ViewModel() {
    private val _status = MutableLiveData<PodcastApiStatus>().apply { value = PodcastApiStatus.LOADING }
    val status: LiveData<PodcastApiStatus> get() = _status

    private val _podcasts = MutableLiveData<List<MediaItemData>>()
    val podcasts: LiveData<List<MediaItemData>> get() = _podcasts

    private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData?>()
    val navigateToSelectedPodcast: LiveData<MediaItemData?> get() = _navigateToSelectedPodcast

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            // postValue lets the callback update LiveData from whatever thread it runs on. Each
            // child's mediaId must be non-null or the mapping throws, and null titles or subtitles
            // become empty strings.
            _podcasts.postValue(children.map {
                MediaItemData(
                    it.mediaId!!, it.description.title?.toString().orEmpty(), it.description.subtitle?.toString().orEmpty(),
                    it.description.iconUri, 0L,
                    it.description.extras?.getString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE"),
                    it.isBrowsable, 0, it.description.mediaUri
                )
            })
            // Every successful load, including one with no children, ends in DONE.
            _status.postValue(PodcastApiStatus.DONE)
        }

        override fun onError(parentId: String) {
            _status.postValue(PodcastApiStatus.ERROR)
        }
    }

    init {
        podcastServiceConnection.subscribe(POPULAR, subscriptionCallback)
    }

    fun displayPodcastDetails(item: MediaItemData) {
        _navigateToSelectedPodcast.value = item
    }

    fun displayPodcastComplete() {
        _navigateToSelectedPodcast.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing with the same id and callback ends the subscription made in init, so the
        // service stops reporting to a cleared model.
        podcastServiceConnection.unsubscribe(POPULAR, subscriptionCallback)
    }

    class Factory(private val podcastServiceConnection: PodcastServiceConnection) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = PopularAllViewModel(podcastServiceConnection) as T
    }

    companion object {
        private const val POPULAR = "__POPULAR__"
    }
}
