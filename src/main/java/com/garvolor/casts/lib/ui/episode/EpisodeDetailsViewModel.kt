/*
 * Converts the passed MediaItemData into a display-ready PodcastEpisodeData once, at construction.
 * It also exposes the play button icon as LiveData for the layout. The fragment forwards the
 * player's icon through updateMediaRes, which compares the service connection's now-playing media
 * id with this episode's id. Factory supplies the extra constructor arguments that the default
 * factory cannot provide.
 */
package com.garvolor.casts.lib.ui.episode

import android.app.Application
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import java.util.concurrent.TimeUnit

class EpisodeDetailsViewModel(
    app: Application,
    passedEpisode: MediaItemData?,
    private val podcastServiceConnection: PodcastServiceConnection
) : AndroidViewModel(app) {

    /**
     * duration is in milliseconds and durationInt is whole seconds. For example, 90500 ms gives
     * 90.
     */
    data class PodcastEpisodeData(
        val id: String,
        val podcastArtUri: Uri?,
        val title: String?,
        val subtitle: String?,
        val duration: Long,
        val durationInt: Int,
        val description: Spanned?,
        val pubdate:String?

    )

    /**
     * Starts as the play icon until updateMediaRes is first called.
     */
    val mediaButtonRes: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = MEDIA_RES_PLAY
    }

    /**
     * This is null when no episode was passed. In that case every updateMediaRes call resets the
     * button to the play icon.
     */
    var selectedEpisode: PodcastEpisodeData? =
        passedEpisode?.run {
            PodcastEpisodeData(
                mediaId,
                albumArtUri,
                title.trim().toString(),
                subtitle?.trim()?.toString(),
                duration,
                TimeUnit.MILLISECONDS.toSeconds(duration).toInt(),
                (description?.trim()?.toString()?.let {
                    // Parses the trimmed description as HTML in legacy mode, producing styled
                    // Spanned text.
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }),
                pubDate
            )
        }

    // Only the episode that is currently playing mirrors the player's button state.
    fun updateMediaRes(playbackRes: Int?) {
        // If there is no now-playing metadata or it has no media id, execution falls through to
        // the play icon reset below.
        podcastServiceConnection.nowPlaying.value?.getString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID
        )?.let {mediaId->
            selectedEpisode?.let {
                if (mediaId == it.id) {
                    // A null playbackRes also maps to the play icon. The return skips the reset
                    // that follows.
                    mediaButtonRes.value = playbackRes ?: MEDIA_RES_PLAY
                    return
                }
            }
        }
        // Reached when nothing is playing, no episode is set, or a different episode is playing.
        mediaButtonRes.value = MEDIA_RES_PLAY
    }

    class Factory(
        private val app: Application,
        private val selectedPodcast: MediaItemData,
        private val podcastServiceConnection: PodcastServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds an EpisodeDetailsViewModel, so the cast is
         * unchecked.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EpisodeDetailsViewModel(
                app,
                selectedPodcast,
                podcastServiceConnection
            ) as T
        }
    }

    companion object {
        private val MEDIA_RES_PLAY = R.drawable.podcast_ic_play_button_64dp
    }
}
