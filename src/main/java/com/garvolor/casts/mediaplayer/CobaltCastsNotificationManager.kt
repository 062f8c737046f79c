/*
 * Wraps ExoPlayer's PlayerNotificationManager for the now-playing notification. The constructor
 * builds it with a fixed notification id and channel and links it to the media session. It reads
 * the title, text and tap target from that session's controller rather than from the player.
 * Passing a player shows the notification; clearing the player removes it.
 */
package com.garvolor.casts.mediaplayer

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * The media notification of the player service: title and podcast of the item playing, with the
 * transport actions of the media session. Shown for a player, hidden by clearing it.
 */
class CobaltCastsNotificationManager(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    private val notificationManager: PlayerNotificationManager

    init {
        // Reads the session's current metadata and session activity each time the notification is
        // built.
        val mediaController = MediaControllerCompat(context, sessionToken)
        notificationManager = PlayerNotificationManager.Builder(
            context, NOW_PLAYING_NOTIFICATION_ID, NOW_PLAYING_CHANNEL_ID, DescriptionAdapter(mediaController)
        )
            .setChannelNameResourceId(R.string.podcast_notification_channel)
            .setChannelDescriptionResourceId(R.string.podcast_notification_channel_description)
            .setNotificationListener(notificationListener)
            .build()
            .apply { setMediaSessionToken(sessionToken) }
    }

    fun hideNotification() {
        // A null player makes PlayerNotificationManager cancel its notification.
        notificationManager.setPlayer(null)
    }

    fun showNotificationForPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    private class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

        override fun getCurrentContentText(player: Player): CharSequence? =
            controller.metadata?.description?.subtitle

        /**
         * The title must be non-null, so missing metadata gives an empty title.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            controller.metadata?.description?.title ?: ""

        /**
         * Null means no large icon, and the callback is never used.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
    }

    companion object {
        const val NOW_PLAYING_CHANNEL_ID = "com.garvolor.casts.mediaplayer.NOW_PLAYING"
        /**
         * A fixed id, so each update replaces the same notification.
         */
        const val NOW_PLAYING_NOTIFICATION_ID = 0xb339
    }
}
