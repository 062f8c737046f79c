/*
 * Backs the discover screen. It subscribes to a media browser node, turns up to 20 of its children
 * into MediaItemData, and merges them with an optional native ad and a fixed genre list into one
 * row list for the view. Status moves from LOADING to DONE on the first load. Navigation requests
 * are one-shot LiveData values that the matching Complete calls reset. The subscription lasts from
 * init until onCleared.
 */
package com.garvolor.casts.lib.ui.discover

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import android.support.v4.media.MediaBrowserCompat
import app.ads.AdRendererRegistry
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.util.TimeFormatter
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.ads.adapter.NativeAdItem

class DiscoverViewModel(private val mediaId: String,
	private val podcastServiceConnection: PodcastServiceConnection) : ViewModel() {

	/**
	 * This is read, not observed, when rows are built, so it only labels the podcast row at the
	 * moment mediaItems or adItem changes.
	 */
	private val status = MutableLiveData<PodcastApiStatus>()
	val searchActive = MutableLiveData<Boolean>()
	private val mediaItems = MutableLiveData<List<MediaItemData>>()
	// View types: 1 = podcasts, 2 = genres, 3 = ad
	private val genreItem = DiscoverItem(list = TimeFormatter.genreMediaItems(),
		status = PodcastApiStatus.DONE,
		viewType = 2)
	/**
	 * This stays empty until createAdItem runs, so the combined list has no ad row before then.
	 */
	private val adItem = MutableLiveData<DiscoverItem>()

	/**
	 * Rows always come out as podcasts, then the ad if present, then genres. With an ad the list
	 * is [type 1, type 3, type 2], and without one it is [type 1, type 2]. items may be null when
	 * only the ad has arrived.
	 */
	val discoverItems: LiveData<List<DiscoverItem>> = LiveDataCombiner.combine(mediaItems, adItem) { items: List<MediaItemData>?,
			ad: DiscoverItem? ->
		val discoverItems = ArrayList<DiscoverItem>()
		discoverItems.add(DiscoverItem(list = items,
			status = status.value,
			viewType = 1))
		ad?.let {
			discoverItems.add(ad)
		}
		discoverItems.add(genreItem)
		discoverItems
	}

	private val _navigateToSelectedPodcast = MutableLiveData<MediaItemData>()
	private val _navigateToSelectedGenre = MutableLiveData<String>()

	val navigateToSelectedPodcast: LiveData<MediaItemData>
		get() = _navigateToSelectedPodcast

	val navigateToSelectedGenre: LiveData<String>
		get() = _navigateToSelectedGenre

	/**
	 * Each call builds a new ad view tied to the given lifecycle and replaces any earlier ad row.
	 * Because it uses postValue, it can be called off the main thread.
	 */
	fun createAdItem(context: Context,
		lifecycle: Lifecycle) {

		val nativeAdView = LifecycleAwareNativeAdView(context, null)
		nativeAdView.setRenderers(AdRendererRegistry.renderers())
		nativeAdView.setBanner(false)
		nativeAdView.setAdUnit(context.resources.getString(R.string.native_podcast_activity))
		nativeAdView.setClickToken(context.getString(R.string.ad_native_clicked_adjust_id))
		nativeAdView.setImpressionToken(context.getString(R.string.ad_native_impression_adjust_id))
		nativeAdView.setScreen("cca_discover")

		val adAdapter = NativeAdItem(nativeAdView, lifecycle)
		adItem.postValue(DiscoverItem(viewType = 3,
			adAdapter = adAdapter))
	}

	fun displayGenre(genre: String) {
		_navigateToSelectedGenre.value = genre
	}

	fun displayGenreComplete() {
		// Clearing to null after navigation lets observers ignore the old genre instead of
		// navigating to it again.
		_navigateToSelectedGenre.value = null
	}

	fun displayPodcastComplete() {
		_navigateToSelectedPodcast.value = null
	}

	fun displayPodcastDetails(podcast: MediaItemData) {
		_navigateToSelectedPodcast.value = podcast
	}

	private val popularSize = 20

	private val subscriptionCallback: MediaBrowserCompat.SubscriptionCallback =
		object : MediaBrowserCompat.SubscriptionCallback() {
			override fun onChildrenLoaded(parentId: String,
				children: List<MediaBrowserCompat.MediaItem>) {

				// Only the first popularSize children are kept, so 35 children give 20 items and 5
				// children give 5.
				val podcasts: List<MediaItemData> =
					children.take(popularSize)
						.map {
							val pubData =
								it.description.subtitle ?: ""
							// Missing extras and a missing key both yield an empty date.
							val pubDate = it.description.extras?.getString(
								"com.garvolor.casts.media.METADATA_KEY_PUB_DATE", "") ?: ""

							// Every child must carry a media id and an icon URI, because a null
							// one throws here.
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

				// Status is set synchronously before the deferred post, so the rows built from the
				// new list already read DONE.
				status.value = PodcastApiStatus.DONE
				mediaItems.postValue(podcasts)
			}
		}

	init {
		// This is set before subscribing, so a podcast row built before any data arrives reads
		// LOADING.
		status.value = PodcastApiStatus.LOADING
		searchActive.value = false
		podcastServiceConnection.subscribe(mediaId, subscriptionCallback)
	}

	override fun onCleared() {
		super.onCleared()

		// This unsubscribes with the same id and callback instance that init registered.
		podcastServiceConnection.unsubscribe(mediaId, subscriptionCallback)
	}

	/**
	 * Factory for constructing DiscoverViewModel with parameter
	 */
	class Factory(private val mediaId: String,
		private val podcastServiceConnection: PodcastServiceConnection) : ViewModelProvider.NewInstanceFactory() {
		@Suppress("unchecked_cast")
		override fun <T : ViewModel?> create(modelClass: Class<T>): T {
			// It ignores modelClass and always returns a DiscoverViewModel cast to T.
			return DiscoverViewModel(mediaId, podcastServiceConnection) as T
		}
	}

	fun updateSearchActive(active: Boolean) {
		// The value is posted, so observers see it only after the main thread handles it.
		searchActive.postValue(active)
	}
}
