/*
 * Backs one genre's podcast list. On creation it subscribes to a media browser node, maps every
 * child into MediaItemData, and exposes the result with a LOADING-then-DONE status. Selecting a
 * podcast sets a one-shot navigation value that displayPodcastComplete clears, and the
 * subscription ends in onCleared.
 */
package com.garvolor.casts.lib.ui.discover

import android.app.Application
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

class GenreViewModel(app: Application,
	private val mediaId: String,
	private val podcastServiceConnection: PodcastServiceConnection,
	val passedGenre: String) : AndroidViewModel(app) {


	private val _status = MutableLiveData<PodcastApiStatus>()
	private val _podcasts = MutableLiveData<List<MediaItemData>>()

	val podcasts: LiveData<List<MediaItemData>>
		get() = _podcasts

	val status: LiveData<PodcastApiStatus>
		get() = _status

	private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData>()

	val navigateToSelectedPodcast: LiveData<MediaItemData>
		get() = _navigateToSelectedPodcast

	fun displayPodcastComplete() {
		// Clearing to null keeps a handled selection from triggering navigation again.
		_navigateToSelectedPodcast.value = null
	}

	fun displayPodcastDetails(podcast: MediaItemData) {
		_navigateToSelectedPodcast.value = podcast
	}

	private val subscriptionCallback: MediaBrowserCompat.SubscriptionCallback =
		object : MediaBrowserCompat.SubscriptionCallback() {
			override fun onChildrenLoaded(parentId: String,
				children: List<MediaBrowserCompat.MediaItem>) {

				// Unlike the discover list, no limit applies here, so every child becomes an item.
				val podcasts: List<MediaItemData> =
					children.map {
						val pubData =
							it.description.subtitle ?: ""
						// Absent extras or an absent key give an empty pub date.
						val pubDate = it.description.extras?.getString(
							"com.garvolor.casts.media.METADATA_KEY_PUB_DATE",
							"") ?: ""

						// A child without a media id or icon URI throws on these non-null
						// assertions.
						MediaItemData(mediaId = it.mediaId!!,
							title = it.description.title.toString(),
							subtitle = pubData.toString(),
							albumArtUri = it.description.iconUri!!,
							0L,
							pubDate = pubDate,
							browsable = it.isBrowsable,
							0,
							mediaUri = it.description.mediaUri)
					}

				// The list is posted for later delivery while status becomes DONE at once, so a
				// status observer may see DONE before the list arrives.
				_podcasts.postValue(podcasts)
				_status.value = PodcastApiStatus.DONE
			}

		}

	init {
		podcastServiceConnection.subscribe(mediaId, subscriptionCallback)

		// Status reads LOADING until the first onChildrenLoaded call.
		_status.value = PodcastApiStatus.LOADING
	}

	override fun onCleared() {
		super.onCleared()

		// This removes the same callback instance that init registered.
		podcastServiceConnection.unsubscribe(mediaId, subscriptionCallback)
	}

	/**
	 * Factory for constructing GenreViewModel with parameter
	 */
	class Factory(private val app: Application,
		private val mediaId: String,
		private val podcastServiceConnection: PodcastServiceConnection,
		private val genre: String) :
		ViewModelProvider.NewInstanceFactory() {
		@Suppress("unchecked_cast")
		override fun <T : ViewModel?> create(modelClass: Class<T>): T {
			// It returns a GenreViewModel for any modelClass, cast to T.
			return GenreViewModel(app, mediaId, podcastServiceConnection,
				genre) as T
		}
	}

}
