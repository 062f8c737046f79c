/*
 * Keeps the full player's state in LiveData fed by two service-connection streams: playback state
 * drives the play/pause icon and the position, and now-playing metadata drives the titles,
 * duration, description and artwork. A main-thread Handler re-runs checkPlaybackPosition every 500
 * ms from init until onCleared, estimating the current position from the last reported state.
 * Artwork reaches the view as an ArtworkSource whose listener derives a muted palette swatch once
 * the bitmap loads.
 */
package com.garvolor.casts.lib.ui.podcastplayer

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.util.views.ArtworkSource
import com.garvolor.casts.mediaplayer.common.MediaDefaults
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import java.util.concurrent.TimeUnit

/**
 * The full player's state: what is playing, its position (polled twice a second while playing), the
 * play/pause icon and the artwork's palette.
 */
class PodcastPlayerViewModel(
    app: Application,
    private val podcastServiceConnection: PodcastServiceConnection
) : AndroidViewModel(app) {

    /**
     * Holds one episode's display fields. duration is in milliseconds, and maxProgress is the same
     * length in whole seconds, the unit mediaPositionInt uses.
     */
    data class MediaMetadata(
        val mediaId: String,
        val podcastTitle: String,
        val podcastEpisodeTitle: String,
        val duration: Long,
        val maxProgress: Int,
        val date: String,
        val description: Spanned?
    ) {
        val title: String get() = podcastTitle
        val episodeTitle: String get() = podcastEpisodeTitle
    }

    /**
     * The latest playback state, kept non-null by replacing a null update with
     * MediaDefaults.emptyPlaybackState().
     */
    private var playbackState: PlaybackStateCompat = MediaDefaults.emptyPlaybackState()
    val mediaMetadata = MutableLiveData<MediaMetadata>()
    val mediaPosition = MutableLiveData<Long>().apply { value = 0L }
    val mediaPositionInt = MutableLiveData<Int>().apply { value = 0 }
    val mediaButtonRes = MutableLiveData<Int>().apply { value = R.drawable.podcast_ic_play_button_64dp }
    private val _glidePaletteImage = MutableLiveData<ArtworkSource>()
    val glidePaletteImage: LiveData<ArtworkSource> get() = _glidePaletteImage
    private val _imagePaletteSwatch = MutableLiveData<Palette.Swatch>()
    val imagePaletteSwatch: LiveData<Palette.Swatch> get() = _imagePaletteSwatch

    /** False while the user drags the seek bar, so the polled position does not fight the drag. */
    var notBlockPosUpdate = true

    /**
     * Set to false in onCleared so the polling loop stops rescheduling itself.
     */
    private var updatePosition = true
    private val handler = Handler(Looper.getMainLooper())

    private val paletteListener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // mutedSwatch can be null, and then imagePaletteSwatch keeps its previous value.
            // Returning false lets Glide still deliver the bitmap to its target.
            Palette.from(resource).generate().mutedSwatch?.let { _imagePaletteSwatch.postValue(it) }
            return false
        }
    }

    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it ?: MediaDefaults.emptyPlaybackState()
        mediaButtonRes.value = when (playbackState.state) {
            // Buffering counts as playing here, so the pause icon shows while data loads.
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> R.drawable.podcast_ic_pause_button_36dp
            else -> R.drawable.podcast_ic_play_button_36dp
        }
    }

    private val nowPlayingObserver = Observer<MediaMetadataCompat> { metadata ->
        val id = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Metadata without a media id is ignored, which leaves the previous episode's details and
        // artwork in place.
        if (!id.isNullOrBlank()) {
            // For example, a duration of 3,725,400 ms gives maxProgress 3,725, and a duration of 0
            // gives 0.
            val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            mediaMetadata.value = MediaMetadata(
                id,
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM).orEmpty(),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE).orEmpty(),
                duration,
                TimeUnit.MILLISECONDS.toSeconds(duration).toInt(),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_DATE).orEmpty(),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            )
            // A missing icon URI becomes an empty string, and a new ArtworkSource is still
            // published for it.
            val art = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).orEmpty()
            _glidePaletteImage.value = object : ArtworkSource {
                override fun url(): String = art
                override fun listener(): RequestListener<Bitmap> = paletteListener
            }
        }
    }

    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        // While playing, the position is extrapolated from the last report: a position of 10,000
        // ms reported 2,000 ms ago at speed 1.5 gives 10,000 + 2,000 × 1.5 = 13,000 ms, shown as
        // 13 seconds. In any other state the reported position is used as is.
        val position = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            val delta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.position + delta * playbackState.playbackSpeed).toLong()
        } else {
            playbackState.position
        }
        // Writes are skipped while notBlockPosUpdate is false and when the value has not changed,
        // so observers are not woken on every tick while paused.
        if (notBlockPosUpdate && mediaPosition.value != position) {
            mediaPosition.value = position
            mediaPositionInt.value = TimeUnit.MILLISECONDS.toSeconds(position).toInt()
        }
        // Each run schedules the next, so the loop ticks every 500 ms until updatePosition turns
        // false. The tick already queued at that moment still runs once.
        if (updatePosition) checkPlaybackPosition()
    }, 500)

    init {
        // observeForever has no lifecycle owner, so these observers stay attached until onCleared
        // removes them.
        podcastServiceConnection.playbackState.observeForever(playbackStateObserver)
        podcastServiceConnection.nowPlaying.observeForever(nowPlayingObserver)
        checkPlaybackPosition()
    }

    override fun onCleared() {
        super.onCleared()
        podcastServiceConnection.playbackState.removeObserver(playbackStateObserver)
        podcastServiceConnection.nowPlaying.removeObserver(nowPlayingObserver)
        updatePosition = false
    }

    class Factory(
        private val app: Application,
        private val podcastServiceConnection: PodcastServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            PodcastPlayerViewModel(app, podcastServiceConnection) as T
    }
}
