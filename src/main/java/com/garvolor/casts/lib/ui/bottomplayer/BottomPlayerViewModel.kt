/*
 * Mirrors the podcast service connection's playback state and now-playing metadata into LiveData
 * for a compact player: media id and duration, a play/pause icon, a percentage progress and an
 * artwork source whose loaded bitmap yields a muted palette swatch. Two forever-observers feed
 * updateState, while a main-looper handler reruns a position poll every 500 ms. Both the observers
 * and the poll read the shared playbackState field. Visibility joins the manual hide flag with the
 * presence of a media id, and onCleared detaches the observers and ends the poll.
 */
package com.garvolor.casts.lib.ui.bottomplayer

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import app.ads.ImageTarget
import app.ads.Logger
import app.ads.asUri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.util.views.ArtworkSource
import com.garvolor.casts.mediaplayer.common.MediaDefaults
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

class BottomPlayerViewModel(
        app: Application,
        private val podcastServiceConnection: PodcastServiceConnection,
) : AndroidViewModel(app) {
    /**
     * Written by the playback observer and read by the poll; LiveData callbacks and this handler
     * both run on the main thread.
     */
    private var playbackState = MediaDefaults.emptyPlaybackState()
    private val _mediaMetadata = MutableLiveData<BottomPlayerData>()
    val mediaMetadata: LiveData<BottomPlayerData>
        get() = _mediaMetadata
    /**
     * Progress as a percentage of the current item's duration, normally from 0 to 100.
     */
    val mediaPositionInt = MutableLiveData<Int>()
    private val hideBottomPlayer = MutableLiveData<Boolean>()
    val bottomPlayerHidden: LiveData<Boolean>
    val mediaButtonRes = MutableLiveData<Int>()
    private val _glidePaletteImage = MutableLiveData<ArtworkSource>()
    val glidePaletteImage: LiveData<ArtworkSource>
        get() = _glidePaletteImage
    private val _imagePaletteSwatch = MutableLiveData<Palette.Swatch>()
    val imagePaletteSwatch: LiveData<Palette.Swatch>
        get() = _imagePaletteSwatch
    /**
     * The poll reschedules itself only while this is true, so clearing it lets at most one pending
     * run still fire.
     */
    private var updatePosition = true
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each run posts itself again 500 ms later, forming one repeating chain for as long as
     * updatePosition stays true.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        val currPosition = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position. This ensure that we do not represent the position incorrectly when
            // playing at various speeds.
            val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.position + (timeDelta * playbackState.playbackSpeed)).toLong()
        } else {
            playbackState.position
        }

        mediaMetadata.value?.let { mediaMetdata ->
            val position = (currPosition.toFloat() / mediaMetdata.duration * 100).toInt()
            // Posting only on change avoids waking observers twice a second with the same value.
            if (mediaPositionInt.value == null || mediaPositionInt.value != position) {
                mediaPositionInt.postValue(position)
            }
        }

        // Re-check shortly...
        if (updatePosition) {
            checkPlaybackPosition()
        }
    }, 500)

    private val playbackStateObserver = object : Observer<PlaybackStateCompat> {
        override fun onChanged(it: PlaybackStateCompat?) {
            // A null state falls back to the empty default, and missing metadata falls back to
            // nothingPlaying, so updateState always gets non-null input.
            playbackState = it ?: MediaDefaults.emptyPlaybackState()
            val metadata = podcastServiceConnection.nowPlaying.value
                    ?: MediaDefaults.nothingPlaying()
            updateState(playbackState, metadata)
        }
    }

    private val mediaMetadataObserver = object : Observer<MediaMetadataCompat> {
        override fun onChanged(it: MediaMetadataCompat) {
            // Pairs the new metadata with the last state stored by the playback observer.
            updateState(playbackState, it)
        }
    }

    init {
        mediaPositionInt.postValue(0)
        // The player starts hidden and stays hidden until hidePlayer(false) is called and a
        // non-blank media id is known.
        hideBottomPlayer.value = true
        bottomPlayerHidden = hideBottomPlayer combineWith mediaMetadata
        podcastServiceConnection.playbackState.observeForever(playbackStateObserver)
        podcastServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
        // Starts the polling chain, which runs until onCleared.
        checkPlaybackPosition()
    }

    /**
     * The view loads this URL with glidePaletteListener attached, and the swatch is then posted
     * from the loaded bitmap.
     */
    private fun updateGlidePaletteImage(url:String) = _glidePaletteImage.postValue(object : ArtworkSource {
    override fun url(): String = url

    override fun listener(): RequestListener<Bitmap>? {
        return glidePaletteListener
    }
})

    fun hidePlayer(shouldHide: Boolean) {
        hideBottomPlayer.postValue(shouldHide)
    }

    /**
     * A missing or blank media id leaves the metadata and artwork untouched, but the button icon
     * is updated in every case.
     */
    private fun updateState(playbackState: PlaybackStateCompat, metadata: MediaMetadataCompat) {
        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let {
            if (it.isNotBlank()) {
                val data = BottomPlayerData(
                        it,
                        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                )
                _mediaMetadata.postValue(data)
                val url =
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).asUri().toString()
                updateGlidePaletteImage(url)
            }

        }


        // Update the media button resource ID
        mediaButtonRes.postValue(
                when (playbackState.state) {
                    // Buffering counts as playing, so the button offers pause.
                    PlaybackStateCompat.STATE_PLAYING,
                    PlaybackStateCompat.STATE_BUFFERING -> R.drawable.podcast_ic_pause_button_36dp
                    else -> R.drawable.podcast_ic_play_button_36dp
                })
    }

    override fun onCleared() {
        super.onCleared()
        podcastServiceConnection.playbackState.removeObserver(playbackStateObserver)
        podcastServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        updatePosition = false
    }

    /**
     * modelClass is ignored, and a BottomPlayerViewModel is returned for any request.
     */
    class Factory(
            private val app: Application,
            private val podcastServiceConnection: PodcastServiceConnection,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T: ViewModel> create(modelClass: Class<T>) = BottomPlayerViewModel(
                app,
                podcastServiceConnection
        ) as T
    }

    /**
     * Both callbacks return false, so Glide still delivers the result or error to its target as
     * usual.
     */
    val glidePaletteListener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget<Bitmap>,
                isFirstResource: Boolean
        ): Boolean {
            Logger.error(e, "Failed to load glidePaletteListener")
            return false
        }

        override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: ImageTarget<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            // The palette is generated synchronously. If the image has no muted swatch, nothing is
            // posted and the previous swatch remains.
            if (isFirstResource && resource != null) {
                val palette = Palette.from(resource).generate()
                palette.mutedSwatch?.let {
                    _imagePaletteSwatch.postValue(it)
                }
            }
            return false
        }
    }

    /**
     * Holds only non-blank ids. duration is the metadata's duration value, used as the divisor for
     * progress.
     */
    data class BottomPlayerData(
            val id: String,
            val duration: Long,
    )
}
