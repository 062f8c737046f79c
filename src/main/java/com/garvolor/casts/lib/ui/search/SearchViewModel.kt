/*
 * Exposes a browsable podcast listing to the UI by subscribing to the mediaId node through the
 * service connection from init until onCleared. Each batch of children the callback receives is
 * mapped to MediaItemData, published as the podcast list, and moves the status from LOADING to
 * DONE. Navigation is a one-shot value: displayPodcastDetails sets the chosen item and
 * displayPodcastComplete clears it back to null so a re-observed value does not navigate again.
 */
package com.garvolor.casts.lib.ui.search

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

class SearchViewModel(
    private val mediaId: String,
    private val podcastServiceConnection: PodcastServiceConnection
) : ViewModel() {

  // The internal MutableLiveData that stores the status of the most recent request
  private val _status = MutableLiveData<PodcastApiStatus>()

  /**
   * Holds the mapped children of the subscribed node; replaced as a whole on every
   * onChildrenLoaded.
   */
  private val _podcasts = MutableLiveData<List<MediaItemData>>()
  /**
   * Non-null only while a navigation to the chosen podcast is pending.
   */
  private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData>()
  /**
   * Public and mutable, so views can write it directly as well as through updateSearchActive; init
   * sets it to false.
   */
  val searchActive: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Kept as a field so onCleared can unsubscribe with the same callback instance that was
   * subscribed.
   */
  private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
    override fun onChildrenLoaded(
        parentId: String,
        children: MutableList<MediaBrowserCompat.MediaItem>
    ) {
      // A child with no media id or icon URI makes the !! throw; a missing subtitle or publication
      // date extra becomes an empty string.
      _podcasts.postValue(children.map { mediaItem ->
        MediaItemData(
            mediaId = mediaItem.mediaId!!,
            title = mediaItem.description.title.toString(),
            subtitle = mediaItem.description.subtitle?.toString() ?: "",
            albumArtUri = mediaItem.description.iconUri!!,
            duration = 0,
            pubDate = mediaItem.description.extras?.getString(
                "com.garvolor.casts.media.METADATA_KEY_PUB_DATE", ""
            ) ?: "",
            browsable = mediaItem.isBrowsable,
            0,
            mediaUri = mediaItem.description.mediaUri
        )
      })
      _status.value = PodcastApiStatus.DONE
    }
  }

  init {
    searchActive.value = false
    podcastServiceConnection.subscribe(mediaId, callback = subscriptionCallback)
    _status.value = PodcastApiStatus.LOADING
  }

  fun displayPodcastComplete() {
    _navigateToSelectedPodcast.value = null
  }

  fun displayPodcastDetails(podcast: MediaItemData) {
    _navigateToSelectedPodcast.value = podcast
  }

  fun getNavigateToSelectedPodcast(): LiveData<MediaItemData> {
    return _navigateToSelectedPodcast
  }

  fun getPodcasts(): LiveData<List<MediaItemData>> {
    return _podcasts
  }

  fun getStatus(): LiveData<PodcastApiStatus> {
    return _status
  }

  override fun onCleared() {
    super.onCleared()
    podcastServiceConnection.unsubscribe(mediaId, subscriptionCallback)
  }

  /**
   * The status returns to DONE only when the next onChildrenLoaded arrives.
   */
  fun startLoading() {
    _status.postValue(PodcastApiStatus.LOADING)
  }

  /**
   * Uses postValue, so observers see the new flag asynchronously rather than when this returns.
   */
  fun updateSearchActive(active: Boolean) {
    searchActive.postValue(active)
  }

  /**
   * Factory for constructing SearchViewModel with parameters
   */
  class Factory(
      private val mediaId: String,
      private val podcastServiceConnection: PodcastServiceConnection
  ) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      // The cast is unchecked: a SearchViewModel is returned whatever modelClass asks for.
      return SearchViewModel(mediaId, podcastServiceConnection) as T
    }
  }

}
