/*
 * Exposes a view model that turns UI requests into media-session calls and one-shot navigation
 * signals for the main activity. Playback methods read the connection's current playback state and
 * now-playing metadata. They act only when the requested media id matches the item already loaded
 * in the session; otherwise they start that item or do nothing. Navigation requests are published
 * through private mutable LiveData fields exposed read-only. Catalogue refreshes are sent to the
 * service as named commands with a bundle argument.
 */
package com.garvolor.casts.lib

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.util.Event
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import java.util.concurrent.TimeUnit

class MainActivityViewModel(
    private val podcastServiceConnection: PodcastServiceConnection
) : ViewModel() {
    /**
     * Emits the root media id while the connection reports connected, and null otherwise; like any
     * Transformations.map result, it recomputes only when isConnected changes while observed.
     */
    val rootMediaId: LiveData<String> =
        Transformations.map(podcastServiceConnection.isConnected) {
            if (it) {
                podcastServiceConnection.rootMediaId
            } else null
        }

    /**
     * Each private field below has a read-only LiveData twin, so only this view model can post;
     * the setters use value, which LiveData allows only on the main thread.
     */
    private val _navigateToMediaItem = MutableLiveData<Event<String>>()
    val navigateToMediaItem: LiveData<Event<String>> get() = _navigateToMediaItem
    private val _navigateToPlayer = MutableLiveData<Event<String>>()
    val navigateToPlayer: LiveData<Event<String>> get() = _navigateToPlayer
    private val _navigateToTab = MutableLiveData<Event<Int>>()
    val navigateToTab: LiveData<Event<Int>> get() = _navigateToTab
    private val _backArrowPressed = MutableLiveData<Event<Int>>()
    val backArrowPressed: LiveData<Event<Int>> get() = _backArrowPressed
    private val _hideBottomPlayer = MutableLiveData<Event<Boolean>>()
    val hideBottomPlayer: LiveData<Event<Boolean>> get() = _hideBottomPlayer
    private val _goToMediaItem = MutableLiveData<Event<String>>()
    val goToMediaItem: LiveData<Event<String>> get() = _goToMediaItem

    // Prepares the recently played list unless an item is already prepared and playing.
    private fun setupRecentlyPlayed() {
            // True for PLAYING, BUFFERING or PAUSED; a null playback state counts as not playing.
            val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState.state == PlaybackStateCompat.STATE_PAUSED
            } ?: false
            val isPlayingFinal = podcastServiceConnection.playbackState.value?.let { playbackState ->
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                        playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            } ?: false

            // Both flags hold only for PLAYING or BUFFERING, so the recent list is prepared for
            // every other state, including PAUSED and a null state.
            if (!(isPlaying && isPlayingFinal)) {
                podcastServiceConnection.transportControls.prepareFromMediaId("__RECENT__", null)
            }
    }

    /**
     * Does nothing unless mediaId equals the now-playing item's id and the state is PLAYING,
     * BUFFERING or PAUSED; a null nowPlaying never matches.
     */
    fun fastForwardMedia(mediaId:String){
        val nowPlaying = podcastServiceConnection.nowPlaying.value
        val transportControls = podcastServiceConnection.transportControls
        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        val prepared = mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (isPlaying && prepared) {
            transportControls.fastForward()
            transportControls.fastForward()
        }
    }

    /**
     * Same guard as fastForwardMedia: the id must match the loaded item and the session must be
     * playing, buffering or paused.
     */
    fun rewindMedia(mediaId:String){
        val nowPlaying = podcastServiceConnection.nowPlaying.value
        val transportControls = podcastServiceConnection.transportControls
        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        val prepared = mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (isPlaying && prepared) {
            transportControls.rewind()
            transportControls.rewind()
        }
    }


    /**
     * Acts as a play/pause toggle for the loaded item and as a start request for any other item.
     */
    fun playMedia(mediaItem: MediaItemData, pauseAllowed: Boolean = true) {
        val nowPlaying = podcastServiceConnection.nowPlaying.value
        val transportControls = podcastServiceConnection.transportControls

        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        // A null nowPlaying makes this false, which sends the request to playFromMediaId.
        val prepared = mediaItem.mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (isPlaying && prepared) {
            podcastServiceConnection.playbackState.value?.let { playbackState ->
                when {
                    // An item already playing or buffering is paused, unless the caller passes
                    // pauseAllowed = false, in which case nothing is sent.
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                            playbackState.state == PlaybackStateCompat.STATE_BUFFERING ->
                        if (pauseAllowed)
                            transportControls.pause()
                        else Unit
                    (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                            ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                    playbackState.state == PlaybackStateCompat.STATE_PAUSED) ->
                        transportControls.play()
                    else -> {
                        "Playable item clicked but neither play nor pause are enabled!" +
                                " (mediaId=${mediaItem.mediaId})"
                    }
                }
            }
        } else {
            // Reached when another item is loaded or the state is not PLAYING, BUFFERING or
            // PAUSED, for example STOPPED; the service is asked to load and start this id.
            transportControls.playFromMediaId(mediaItem.mediaId, null)
        }
    }

    /**
     * The Event value wraps the id so the observer receives it through navigateToPlayer.
     */
    fun goToPlayer(mediaId: String) {
        _navigateToPlayer.value = Event(mediaId)
    }

    fun goToTab(menuId:Int){
        _navigateToTab.value = Event(menuId)
    }

    /**
     * Same toggle as playMedia, but pausing is always allowed and a media id string is passed in
     * place of a MediaItemData.
     */
    fun playMediaId(mediaId: String) {
        val nowPlaying = podcastServiceConnection.nowPlaying.value
        val transportControls = podcastServiceConnection.transportControls

        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        val prepared = mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (isPlaying && prepared) {
            podcastServiceConnection.playbackState.value?.let { playbackState ->
                when {
                    // When neither branch matches, for example PAUSED with no play action
                    // advertised, the else branch sends no transport call.
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                            playbackState.state == PlaybackStateCompat.STATE_BUFFERING ->
                        transportControls.pause()
                    (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                            ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                    playbackState.state == PlaybackStateCompat.STATE_PAUSED) ->
                        transportControls.play()
                    else -> {
                        "Playable item clicked but neither play nor pause are enabled!" +
                                " (mediaId=${mediaId})"
                    }
                }
            }
        } else {
            // A blank id, such as an empty or whitespace-only string, is skipped so no play
            // request is sent for it.
            if (mediaId.isNotBlank()) {
                transportControls.playFromMediaId(mediaId, null)
            }
        }
    }

    /**
     * Publishes the source id so the observer of backArrowPressed can tell where the back action
     * came from.
     */
    fun onBackPressed(sourceId: Int) {
        _backArrowPressed.value = Event(sourceId)
    }

    fun hideBottomPlayer(shouldHide: Boolean) {
        _hideBottomPlayer.value = Event(shouldHide)
    }

    /**
     * Seeks only within the loaded item when it is playing, buffering or paused; other ids or
     * states are ignored.
     */
    fun seekToSeconds(mediaId: String, pos: Int) {
        val nowPlaying = podcastServiceConnection.nowPlaying.value
        val transportControls = podcastServiceConnection.transportControls

        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        val prepared = mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (isPlaying && prepared) {
            // Converts whole seconds to milliseconds for seekTo: pos = 90 gives 90000 ms.
            transportControls.seekTo(TimeUnit.SECONDS.toMillis(pos.toLong()))
        }
    }

    fun goToMediaItem(mediaId: String) {
        _goToMediaItem.value = Event(mediaId)
    }

    /**
     * Sends the query string to the service under the key "query"; the results come from the
     * service, not from a return value.
     */
    fun updateSearchMediaForString(query: String) {
        podcastServiceConnection.sendCommand(
            "com.garvolor.casts.mediaplayer.COMMAND.SEARCH.QUERY", bundleOf(
                "query" to query
            )
        )
    }

    /**
     * Delegates to setupRecentlyPlayed, so the recent list is prepared unless the session is
     * playing or buffering.
     */
    fun startHome(mediaId: String) {
        setupRecentlyPlayed()
    }

    /**
     * The genre string travels under the bundle key "podcastId", the same key used by
     * updateMediaItemsFromUrl.
     */
    fun updateGenreMediaItemsForString(genre: String) {
        podcastServiceConnection.sendCommand(
            "com.garvolor.casts.mediaplayer.COMMAND.ADD.GENRE.LIST", bundleOf(
                "podcastId" to genre
            )
        )
    }

    fun updateMediaItemsFromUrl(podcastId: String) {
        podcastServiceConnection.sendCommand(
            "com.garvolor.casts.mediaplayer.COMMAND.FEED.URL", bundleOf(
                "podcastId" to podcastId
            )
        )
    }

    /**
     * Returns whether the service is connected, treating an unset isConnected as false.
     */
    fun resumeConnection(): Boolean {
        val isPlaying = podcastServiceConnection.playbackState.value?.let { playbackState ->
            playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false

        val connected = podcastServiceConnection.isConnected.value ?: false

        // Recent items are prepared only when connected and the session is not PLAYING, BUFFERING
        // or PAUSED, so an item that is already loaded is left alone.
        if (!isPlaying) {
            if (connected) {
                setupRecentlyPlayed()
            }
        }

        return connected
    }

    /**
     * Sends the command with no arguments; no reply is handled here.
     */
    fun updatePodcastNews() {
        podcastServiceConnection.sendCommand(
            "com.garvolor.casts.mediaplayer.COMMAND.NEWS", null
        )
    }

    fun updatePopularAll() {
        podcastServiceConnection.sendCommand(
            "com.garvolor.casts.mediaplayer.COMMAND.POPULAR.ALL", null
        )
    }

    /**
     * Builds the view model with the shared service connection, since the default factory cannot
     * pass constructor arguments.
     */
    class Factory(
        private val podcastServiceConnection: PodcastServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a MainActivityViewModel, so callers must request
         * only that class or the cast to T fails when the result is used.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
            MainActivityViewModel(podcastServiceConnection) as T
    }

}
