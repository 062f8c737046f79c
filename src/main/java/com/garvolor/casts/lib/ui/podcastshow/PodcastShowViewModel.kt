/*
 * Backs the screen for one podcast. It subscribes to the media service for the podcast's children
 * and turns them into episode items. The lambda given to combineWith merges those items with
 * follow state, artwork, palette colour, description, collapse flag and search query into one list
 * whose first entry is a header built from the podcast. Playback-state and now-playing observers
 * rewrite each episode's play or pause icon. Follow and notification toggles run in viewModelScope
 * against the repository, and onCleared undoes the registrations made in init.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.app.Application
import android.graphics.Bitmap
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import app.ads.Logger
import app.ads.subscribePodcast
import app.ads.unsubscribePodcast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.util.views.ArtworkSource
import com.garvolor.casts.mediaplayer.common.MediaDefaults
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.FollowedPodcast
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.garvolor.casts.mediaplayer.network.rss.RssFeedParsingStatus
import kotlinx.coroutines.launch

class PodcastShowViewModel(
    app: Application,
    podcastServiceConnection: PodcastServiceConnection,
    private val podcastRepository: PodcastRepository,
    private val selectedPodcast: MediaItemData
) : AndroidViewModel(app) {

    private val mediaId: String = selectedPodcast.mediaId
    /**
     * Starts with the selected podcast's album art URI, or an empty string when it has none; its
     * listener feeds glidePaletteListener so that loading the image recolours the header.
     */
    private val glidePaletteImage = MutableLiveData<ArtworkSource>().apply {
        value = object : ArtworkSource {
            override fun url(): String = this@PodcastShowViewModel.selectedPodcast.albumArtUri?.toString().orEmpty()
            override fun listener(): RequestListener<Bitmap> = glidePaletteListener
        }
    }
    private val _status = MutableLiveData<RssFeedParsingStatus>()
    val status: LiveData<RssFeedParsingStatus>
        get() = _status
    private val episodes = MutableLiveData<List<MediaItemData>>()
    /**
     * Default swatch built from colorPrimaryDark with a population of 100; it is shown until a
     * muted swatch is posted from a loaded image.
     */
    val paletteSwatch = MutableLiveData<Palette.Swatch>().apply {
        value = Palette.Swatch(ContextCompat.getColor(app, R.color.colorPrimaryDark), 100)
    }
    /**
     * Emits null while the podcast is not followed; the header's followed flag is derived from
     * exactly that null check.
     */
    private val followedPodcast = podcastRepository.observeFollowedPodcast(mediaId).asLiveData()
    private val descriptionText = MutableLiveData<String>()
    /**
     * Starts as true, so the description begins collapsed.
     */
    private var isDescriptionCollapse = MutableLiveData<Boolean>().apply { value = true }
    private var query = MutableLiveData<String?>()

    /**
     * The header is always the first entry, and episodes follow it. For example, with 5 loaded
     * episodes and the query "news", the list is the header plus the episodes whose
     * matches("news") is true. A null or blank query gives the header plus all 5, and before any
     * episodes arrive it holds only the header.
     */
    val mediaItems: LiveData<List<MediaItemData>> = episodes.combineWith(
        glidePaletteImage,
        paletteSwatch,
        followedPodcast,
        descriptionText,
        isDescriptionCollapse,
        query
    ) { episodes, artwork, swatch, jetpackPodcast, description, descriptionCollapse, query ->
        val items = mutableListOf<MediaItemData>()
        // Works on a copy so that setting fields on the header never changes selectedPodcast
        // itself.
        val info = selectedPodcast.copy()
        info.followed = jetpackPodcast != null

        jetpackPodcast?.let {
            info.artist = it.subtitle
            info.notificationEnabled = it.notification
        }

        if (artwork != null) {
            info.artwork = artwork
        }

        if (swatch != null) {
            info.paletteColor = swatch.rgb
        }

        if (description != null) {
            info.description = description
        }

        if (descriptionCollapse != null) {
            info.descriptionCollapsed = descriptionCollapse
        }
        items += info

        if (episodes != null) {
            if (query != null && query.isNotBlank()) {
                items += episodes.filter { it.matches(query) }
            } else {
                items += episodes
            }
        }
        items
    }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            // Maps every child. The info child becomes null and is dropped by filterNotNull below.
            val itemList = children.mapIndexed { index, child ->
                updateLastSeen(mediaId)
                // A leading "info" child carries the podcast description instead of an episode.
                if (index == 0 && child.mediaId?.contains("info") == true) {
                    child.description.title?.let {
                        descriptionText.postValue(it.toString())
                    }
                    null
                } else {
                    val subTitle = child.description.subtitle ?: ""
                    // Falls back to 0 both when extras are absent and when the duration key is
                    // missing.
                    val duration =
                        child.description.extras?.getLong("com.garvolor.casts.media.METADATA_KEY_PARSED_DURATION", 0)
                            ?: 0L
                    val pubDate = child.description.extras?.getString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", "")
                        .orEmpty()
                    // resourceId is taken from the playback state at load time; later state
                    // changes are applied by the two observers through updateState.
                    MediaItemData(
                        mediaId = child.mediaId!!,
                        title = child.description.title?.trim().toString(),
                        subtitle = subTitle.toString(),
                        albumArtUri = child.description.iconUri,
                        browsable = child.isBrowsable,
                        resourceId = getResourceForMediaId(child.mediaId!!),
                        duration = duration,
                        summary = child.description.description?.toString(),
                        pubDate = pubDate
                    )
                }
            }
            episodes.postValue(itemList.filterNotNull())
            _status.value = RssFeedParsingStatus.DONE
        }
    }

    /**
     * Both methods return false, so Glide still goes on with its own handling of the image or the
     * failure.
     */
    private val glidePaletteListener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            Logger.logError(e, "Failed to load glidePaletteListener")
            return false
        }

        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Generates the palette synchronously from the bitmap; if there is no muted swatch,
            // the current colour is kept.
            resource?.let {
                Palette.from(it).generate()
            }?.mutedSwatch?.let {
                paletteSwatch.postValue(it)
            }
            return false
        }
    }
    /**
     * Pairs the new playback state with the current now-playing metadata and only rewrites the
     * icons when that metadata carries a media id.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        val playbackState = it ?: MediaDefaults.emptyPlaybackState()
        val metadata = podcastServiceConnection.nowPlaying.value ?: MediaDefaults.nothingPlaying()
        if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
            val temp = updateState(playbackState, metadata)
            episodes.postValue(temp)
            _status.value = RssFeedParsingStatus.DONE
        }
    }
    /**
     * Mirror of the playback observer: it pairs new metadata with the current playback state.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        val playbackState = podcastServiceConnection.playbackState.value ?: MediaDefaults.emptyPlaybackState()
        val metadata = it ?: MediaDefaults.nothingPlaying()
        if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
            val temp = updateState(playbackState, metadata)
            episodes.postValue(temp)
            _status.value = RssFeedParsingStatus.DONE
        }
    }
    /**
     * Assigned in init before subscribe is called, so getResourceForMediaId sees it set when the
     * children load.
     */
    private val podcastServiceConnection: PodcastServiceConnection
    val displayDetails: LiveData<MediaItemData>
        get() = _displayDetails

    /**
     * Gives the current episode a pause icon while buffering or playing, and a play icon
     * otherwise. Any other episode gets 0. For example, if the current id is "ep3" and the state
     * is PAUSED, "ep3" gets the play icon and "ep4" gets 0.
     */
    private fun getResourceForMediaId(mediaId: String): Int {
        val isActive = mediaId == podcastServiceConnection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val isPlaying = podcastServiceConnection.playbackState.value?.let {
            it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING
        } ?: false
        return if (isActive) {
            if (isPlaying) {
                R.drawable.podcast_ic_pause_white_24dp
            } else {
                R.drawable.podcast_ic_play_arrow_white_24dp
            }
        } else {
            0
        }
    }

    /**
     * Swaps in a new artwork source but keeps the same palette listener, so the new image also
     * recolours the header.
     */
    private fun updateGlidePaletteImage(imageUrl: String) {
        glidePaletteImage.postValue(object : ArtworkSource {
            override fun url(): String = imageUrl
            override fun listener(): RequestListener<Bitmap> = glidePaletteListener
        })
    }

    /**
     * Both repository calls run in order inside one coroutine: the podcast's episodes are marked
     * seen first, then its last-seen value is updated.
     */
    private fun updateLastSeen(podcastId: String) {
        viewModelScope.launch {
            podcastRepository.markEpisodesSeen(podcastId)
            podcastRepository.updateLastSeen(podcastId)
        }
    }

    private fun updateState(
        playbackState: PlaybackStateCompat,
        mediaMetadata: MediaMetadataCompat
    ): List<MediaItemData> {
        // Buffering counts as playing, so the pause icon already shows while audio loads.
        val isPlaying = playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
            playbackState.state == PlaybackStateCompat.STATE_PLAYING
        val resource = when {
            isPlaying -> {
                R.drawable.podcast_ic_pause_white_24dp
            }
            else -> {
                R.drawable.podcast_ic_play_arrow_white_24dp
            }
        }
        // The icon goes only to the episode whose id equals the current media id; every other one is
        // reset to 0, meaning no icon. With no episodes yet the result is an empty list.
        var temp = episodes.value?.map {
            it.copy(
                resourceId = if (it.mediaId == mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                    resource
                } else {
                    0
                }
            )
        }.orEmpty()
        return temp
    }

    private val _displayDetails = MutableLiveData<MediaItemData>()

    /**
     * Registers the subscription and both forever observers; onCleared removes each of them.
     */
    init {
        this.podcastServiceConnection = podcastServiceConnection
        podcastServiceConnection.subscribe(mediaId, subscriptionCallback)
        podcastServiceConnection.playbackState.observeForever(playbackStateObserver)
        podcastServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
        _status.postValue(RssFeedParsingStatus.LOADING)
    }

    /**
     * Flips the collapse flag, for example from true to false; a null value becomes true.
     */
    fun descriptionTextClicked() {
        val isCollapse = isDescriptionCollapse.value
        isDescriptionCollapse.postValue(isCollapse?.not() ?: true)
    }

    /**
     * Sets a one-off event; episodeDetailsDisplayed sets it back to null afterwards.
     */
    fun displayEpisodeDetails(mediaItem: MediaItemData) {
        _displayDetails.value = mediaItem
    }

    fun episodeDetailsDisplayed() {
        _displayDetails.value = null
    }

    /**
     * Toggles following. The icon URI falls back to the album art, summary reuses the description,
     * and lastSeen is the current time in milliseconds stored as a string.
     */
    fun followPodcast(item: MediaItemData) {
        val podcast = FollowedPodcast(
            podcastId = item.mediaId,
            title = item.title,
            subtitle = item.subtitle,
            duration = item.duration.toString(),
            iconUri = item.iconUri?.toString() ?: item.albumArtUri.toString(),
            albumArtUri = item.albumArtUri.toString(),
            description = item.description,
            summary = item.description,
            lastSeen = System.currentTimeMillis().toString(),
            isDummy = false
        )
        // The count check and the insert or delete run in the same coroutine, so the choice
        // reflects the count read just before it.
        viewModelScope.launch {
            // Inserts when no followed row exists for this id yet; otherwise this is an unfollow.
            if (podcastRepository.countFollowed(podcast.podcastId) <= 0) {
                podcastRepository.insertFollowed(podcast)
            } else {
                podcastRepository.deleteFollowed(podcast.podcastId)
                // Unfollowing also calls unsubscribePodcast with the podcast id; following makes
                // no matching subscribe call here.
                unsubscribePodcast(podcast.podcastId)
            }
        }
    }

    /**
     * observeForever observers are not tied to any lifecycle, so they must be removed here or the
     * connection would keep calling into this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        podcastServiceConnection.playbackState.removeObserver(playbackStateObserver)
        podcastServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        podcastServiceConnection.unsubscribe(mediaId, subscriptionCallback)
    }

    /**
     * Blank input is normalised to null; both null and blank mean that no filter is applied.
     */
    fun searchEpisodes(q: String?) {
        if(q.isNullOrBlank()){
            query.postValue(null)
        } else {
            query.postValue(q)
        }
    }

    fun updatePodcastNotification(item: MediaItemData) {
        viewModelScope.launch {
            // The stored flag is inverted, and null counts as off. For example, true becomes
            // false, which leads to unsubscribePodcast.
            val isEnabled = item.notificationEnabled?.not() ?: true
            podcastRepository.setNotification(
                item.mediaId,
                isEnabled
            )
            if (isEnabled) {
                subscribePodcast(item.mediaId)
            } else {
                unsubscribePodcast(item.mediaId)
            }
        }
    }

    class Factory(
        private val app: Application,
        private val podcastServiceConnection: PodcastServiceConnection,
        private val podcastRepository: PodcastRepository,
        private val selectedPodcast: MediaItemData
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a PodcastShowViewModel from the stored arguments and casts it to T without
         * checking modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PodcastShowViewModel(
                app,
                podcastServiceConnection,
                podcastRepository,
                selectedPodcast
            ) as T
        }
    }
}
