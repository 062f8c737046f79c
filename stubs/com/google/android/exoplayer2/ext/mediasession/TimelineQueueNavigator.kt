// Stand-in for ExoPlayer's media session extension (extension-mediasession is served only at 2.19.1, whose API
// the app does not use): publishes the player's playlist as the session queue and skips through it.
package com.google.android.exoplayer2.ext.mediasession

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player

abstract class TimelineQueueNavigator(private val mediaSession: MediaSessionCompat) :
    MediaSessionConnector.QueueNavigator {

    abstract fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat

    /**
     * Always offers all three skips; ExoPlayer's class withholds them for an empty timeline or
     * while an ad plays.
     */
    override fun getSupportedQueueNavigatorActions(player: Player): Long =
        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM

    override fun onTimelineChanged(player: Player) {
        val count = player.currentTimeline.windowCount
        // Queues every window with its index as id, where ExoPlayer's class queues at most ten
        // items around the current one.
        mediaSession.setQueue((0 until count).map {
            MediaSessionCompat.QueueItem(getMediaDescription(player, it), it.toLong())
        })
    }

    override fun getActiveQueueItemId(player: Player): Long =
        if (player.currentTimeline.isEmpty) MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()
        else player.currentWindowIndex.toLong()

    override fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher) {
        controlDispatcher.dispatchPrevious(player)
    }

    override fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher) {
        controlDispatcher.dispatchNext(player)
    }

    override fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, id: Long) {
        if (id >= 0 && id < player.currentTimeline.windowCount) {
            controlDispatcher.dispatchSeekTo(player, id.toInt(), com.google.android.exoplayer2.C.TIME_UNSET)
        }
    }

    override fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String, extras: Bundle?, cb: ResultReceiver?) = false
}
