/*
 * Connects to the podcast service through a MediaBrowserCompat as soon as it is constructed. On
 * connection it builds a MediaControllerCompat whose callbacks post playback state, now-playing
 * metadata and network errors into LiveData that screens observe. Browsing (subscribe,
 * unsubscribe, root id) goes through the browser, while commands and transport controls go through
 * the controller, so both depend on a completed connection. getInstance keeps one instance per
 * process.
 */
package com.garvolor.casts.mediaplayer.common

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The screens' single connection to the podcast service: a [MediaBrowserCompat] client that
 * publishes the connection, playback state and now-playing metadata as LiveData and forwards
 * browsing, transport controls and session commands to the service.
 */
class PodcastServiceConnection(context: Context, serviceComponent: ComponentName) {
    /**
     * Values set with postValue arrive later on the main thread, so right after construction these
     * LiveData may still read null.
     */
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }
    val networkError = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * MediaBrowserCompat.getRoot throws while the browser is not connected.
     */
    val rootMediaId: String get() = mediaBrowser.root

    /**
     * Starts as STATE_NONE and the empty metadata, so observers have a value before the service
     * reports anything.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(MediaDefaults.emptyPlaybackState()) }
    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply { postValue(MediaDefaults.nothingPlaying()) }

    /**
     * Reads the lateinit controller, so using it before the first onConnected throws
     * UninitializedPropertyAccessException.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * Declared before mediaBrowser, which takes it in its constructor and starts connecting at
     * once.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback, null
    ).apply { connect() }
    private lateinit var mediaController: MediaControllerCompat

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    /**
     * Sends with a no-op result callback; the Boolean still tells whether the command went out.
     */
    fun sendCommand(command: String, parameters: Bundle?) =
        sendCommand(command, parameters) { _, _ -> }

    /**
     * When the browser is not connected, returns false and drops the command. Otherwise it sends
     * the command and delivers the service's result code and bundle on the main thread.
     */
    fun sendCommand(
        command: String,
        parameters: Bundle?,
        resultCallback: ((Int, Bundle?) -> Unit)
    ) = if (mediaBrowser.isConnected) {
        mediaController.sendCommand(command, parameters, object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                resultCallback(resultCode, resultData)
            }
        })
        true
    } else {
        false
    }

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // A new controller is built on every connect, from the session token the browser now
            // holds.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: MediaDefaults.emptyPlaybackState())
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Metadata without a media id means nothing is playing.
            nowPlaying.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                    MediaDefaults.nothingPlaying()
                } else {
                    metadata
                }
            )
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Only NETWORK_FAILURE is handled, and nothing in this class posts false to
            // networkError afterwards.
            when (event) {
                NETWORK_FAILURE -> networkError.postValue(true)
            }
        }

        // The service went away: report the connection as lost.
        override fun onSessionDestroyed() {
            // Only posts false; nothing here reconnects the browser.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        const val NETWORK_FAILURE = "com.garvolor.casts.media.session.NETWORK_FAILURE"

        // One connection for the whole process, shared by every screen.
        @Volatile
        private var instance: PodcastServiceConnection? = null

        /**
         * Double-checked: once the instance is set, the volatile read skips the lock, and the
         * second check inside the lock stops two threads from both constructing one. The first
         * caller's context and component are the ones kept.
         */
        fun getInstance(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance ?: PodcastServiceConnection(context, serviceComponent)
                    .also { instance = it }
            }
    }
}
