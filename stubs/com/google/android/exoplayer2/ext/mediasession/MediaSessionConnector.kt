// Stand-in for ExoPlayer's media session extension (extension-mediasession is served only at 2.19.1, whose API
// the app does not use): joins a MediaSessionCompat to a Player. Controller calls go to the player, the
// preparer and the queue navigator; the player's state, position and current item go to the session.
package com.google.android.exoplayer2.ext.mediasession

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player

class MediaSessionConnector(val mediaSession: MediaSessionCompat) {

    interface CommandReceiver {
        fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean
    }

    interface PlaybackPreparer : CommandReceiver {
        fun getSupportedPrepareActions(): Long
        fun onPrepare(playWhenReady: Boolean)
        fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?)
        fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?)
        fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?)
    }

    interface QueueNavigator : CommandReceiver {
        fun getSupportedQueueNavigatorActions(player: Player): Long
        fun onTimelineChanged(player: Player)
        fun getActiveQueueItemId(player: Player): Long
        fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher)
        fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher)
        fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, id: Long)
    }

    private var player: Player? = null
    private var playbackPreparer: PlaybackPreparer? = null
    private var queueNavigator: QueueNavigator? = null
    private val controlDispatcher: ControlDispatcher = DefaultControlDispatcher()
    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) queueNavigator?.onTimelineChanged(player)
            invalidateMediaSessionMetadata()
            invalidateMediaSessionPlaybackState()
        }
    }

    init {
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
        mediaSession.setCallback(SessionCallback())
    }

    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
        player?.let { queueNavigator?.onTimelineChanged(it) }
        invalidateMediaSessionMetadata()
        invalidateMediaSessionPlaybackState()
    }

    fun setPlaybackPreparer(playbackPreparer: PlaybackPreparer?) {
        this.playbackPreparer = playbackPreparer
        invalidateMediaSessionPlaybackState()
    }

    fun setQueueNavigator(queueNavigator: QueueNavigator?) {
        this.queueNavigator = queueNavigator
    }

    fun invalidateMediaSessionPlaybackState() {
        val player = player
        val builder = PlaybackStateCompat.Builder()
        if (player == null) {
            mediaSession.setPlaybackState(builder.setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build())
            return
        }
        val state = when (player.playbackState) {
            Player.STATE_BUFFERING -> if (player.playWhenReady) PlaybackStateCompat.STATE_BUFFERING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_READY -> if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        val actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO or
            (playbackPreparer?.getSupportedPrepareActions() ?: 0L) or
            (queueNavigator?.getSupportedQueueNavigatorActions(player) ?: 0L)
        builder.setActions(actions)
            .setActiveQueueItemId(queueNavigator?.getActiveQueueItemId(player) ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())
            .setBufferedPosition(player.bufferedPosition)
            .setState(state, player.currentPosition, if (player.isPlaying) player.playbackParameters.speed else 0f)
        mediaSession.setPlaybackState(builder.build())
    }

    fun invalidateMediaSessionMetadata() {
        val player = player ?: return
        val navigator = queueNavigator as? TimelineQueueNavigator
        if (navigator == null || player.currentTimeline.isEmpty) {
            mediaSession.setMetadata(null)
            return
        }
        val description = navigator.getMediaDescription(player, player.currentWindowIndex)
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.mediaId)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.title)
            .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.title)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.subtitle)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description.description)
        description.iconUri?.let { builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, it.toString()) }
        description.mediaUri?.let { builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, it.toString()) }
        if (player.duration != C.TIME_UNSET) builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
        mediaSession.setMetadata(builder.build())
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            val player = player ?: return
            if (playbackPreparer?.onCommand(player, controlDispatcher, command, extras, cb) == true) return
            queueNavigator?.onCommand(player, controlDispatcher, command, extras, cb)
        }

        override fun onPlay() {
            val player = player ?: return
            if (player.playbackState == Player.STATE_IDLE) {
                playbackPreparer?.onPrepare(true) ?: controlDispatcher.dispatchPrepare(player)
            } else if (player.playbackState == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.currentWindowIndex, C.TIME_UNSET)
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true)
        }

        override fun onPause() { player?.let { controlDispatcher.dispatchSetPlayWhenReady(it, false) } }
        override fun onStop() { player?.let { controlDispatcher.dispatchStop(it, false) } }
        override fun onSeekTo(pos: Long) { player?.let { controlDispatcher.dispatchSeekTo(it, it.currentWindowIndex, pos) } }
        override fun onSkipToNext() { player?.let { queueNavigator?.onSkipToNext(it, controlDispatcher) } }
        override fun onSkipToPrevious() { player?.let { queueNavigator?.onSkipToPrevious(it, controlDispatcher) } }
        override fun onSkipToQueueItem(id: Long) { player?.let { queueNavigator?.onSkipToQueueItem(it, controlDispatcher, id) } }

        override fun onPrepare() { playbackPreparer?.onPrepare(false) }
        override fun onPrepareFromMediaId(mediaId: String, extras: Bundle?) { playbackPreparer?.onPrepareFromMediaId(mediaId, false, extras) }
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) { playbackPreparer?.onPrepareFromMediaId(mediaId, true, extras) }
        override fun onPrepareFromSearch(query: String, extras: Bundle?) { playbackPreparer?.onPrepareFromSearch(query, false, extras) }
        override fun onPlayFromSearch(query: String, extras: Bundle?) { playbackPreparer?.onPrepareFromSearch(query, true, extras) }
        override fun onPrepareFromUri(uri: Uri, extras: Bundle?) { playbackPreparer?.onPrepareFromUri(uri, false, extras) }
        override fun onPlayFromUri(uri: Uri, extras: Bundle?) { playbackPreparer?.onPrepareFromUri(uri, true, extras) }
    }
}
