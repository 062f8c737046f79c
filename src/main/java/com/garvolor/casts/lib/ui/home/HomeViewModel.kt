package com.garvolor.casts.lib.ui.home

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

/**
 * The ViewModel used in [HomeFragment].
 */
class HomeViewModel(private val mediaId: String, private val podcastServiceConnection: PodcastServiceConnection): ViewModel() {

    // The internal LiveData for the selected podcast
    private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData>()

    // The list of Podcasts
    private val _podcasts = MutableLiveData<List<MediaItemData>>()

    // The status of the most recent web request
    private val _status = MutableLiveData<PodcastApiStatus>()

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(
            parentId: String,
            children: List<MediaBrowserCompat.MediaItem>
        ) {
            // create a collection of MediaItemData
            val list = mutableListOf<MediaItemData>()
            for (item in children) {
                val subTitle = item.description.subtitle?:""
                // A missing pub date becomes an empty string when extras exist, but stays null
                // when the description has no extras.
                val pubDate = item.description.extras?.getString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", "")
                // The badge flag is stored as text; anything other than "true" (ignoring case), or
                // no extras, gives false.
                val hasBadge = item.description.extras?.getString("com.garvolor.casts.media.METADATA_KEY_HAS_BADGE", "false")?.toBoolean() ?: false
                list.add(
                    MediaItemData(
                        item.mediaId!!,
                        item.description.title?.toString()?:"",
                        subTitle.toString(),
                        item.description.iconUri,
                        0L,
                        pubDate,
                        item.isBrowsable,
                        0,
                        mediaUri = item.description.mediaUri,
                        hasBadge = hasBadge))
            }
            // LiveData change:  notify the observer the data has changed
            _podcasts.postValue(list)
            // update the status
            _status.postValue(PodcastApiStatus.DONE)
        }
    }

    init {
        // set the status to loading
        _status.value = PodcastApiStatus.LOADING
        // Subscribing in init means loading begins as soon as the model is created; status stays
        // LOADING until the first children arrive.
        podcastServiceConnection.subscribe(mediaId, subscriptionCallback)
    }

    // The external LiveData for the selected podcast
    val navigateToSelectedPodcast: LiveData<MediaItemData>
        get() = _navigateToSelectedPodcast

    // detect the connection errors from the PodcastServiceConnection
    val networkError: LiveData<Boolean>
        get() = podcastServiceConnection.networkError

    // The external LiveData for the list of podcasts loaded from the podcast service.
    val podcasts: LiveData<List<MediaItemData>>
        get() = _podcasts

    // expose the status internal LiveData as external
    val status: LiveData<PodcastApiStatus>
        get() = _status

    /**
     * Call from [HomeFragment] to let the [HomeViewModel] know we've navigated to the
     * selected podcast so we can clear the navigation reference.
     */
    fun displayPodcastComplete() {
        // Resetting to null marks the navigation event as handled; the fragment's observer ignores
        // null.
        _navigateToSelectedPodcast.value = null
    }

    /**
     * Method to display the details of a selected podcast
     * @param podcast the podcast that was clicked on
     */
    fun displayPodcastDetails(podcast: MediaItemData) {
        _navigateToSelectedPodcast.value = podcast
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing with the same id and callback object used in init stops updates from
        // reaching a cleared model.
        podcastServiceConnection.unsubscribe(mediaId, subscriptionCallback)
    }

    class Factory(
        private val mediaId: String,
        private val podcastServiceConnection: PodcastServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {

        // Adds Suppress for unchecked cast as ViewModel is not giving any type information here
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = HomeViewModel(
            mediaId,
            podcastServiceConnection
        ) as T
    }
}
