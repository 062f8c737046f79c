/*
 * Connects the player tests to PodcastService as Android would. connect() registers the service's
 * binder for bindService, waits until a MediaBrowserCompat connects, and builds a controller from
 * its session token. The three shadow classes keep process-wide maps keyed by session token.
 * Sessions record their callback and metadata, and controllers record their callbacks; commands,
 * transport calls and metadata changes are posted to the recorded handlers. connect must run
 * before children, command or stop.
 */
package com.garvolor.casts.mediaplayer

import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * The host's part for the player tests: Android hands the bound service's binder to the browser and routes
 * a controller's transport controls and commands to the session's callback and the session's metadata to its
 * controllers; Robolectric does none of these, so these do it.
 */
class MediaHost {
    val app = RuntimeEnvironment.getApplication()
    lateinit var service: ServiceController<PodcastService>
    lateinit var browser: MediaBrowserCompat
    lateinit var controller: MediaControllerCompat

    /** Creates the service, binds it as Android would and connects a media browser and controller. */
    fun connect(): MediaHost {
        service = Robolectric.buildService(PodcastService::class.java).create()
        val component = ComponentName(app, PodcastService::class.java)
        // The binder is registered for the browser-service interface action, so the bind made by
        // MediaBrowserCompat receives what the service returned for that action.
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // This flag is set by the connection callback, which runs on the main looper, so waitFor
        // must idle the looper before the flag changes.
        var connected = false
        browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null)
        browser.connect()
        waitFor { connected }
        controller = MediaControllerCompat(app, browser.sessionToken)
        return this
    }

    /** The children of a node once the service has sent a list that satisfies [accept]. */
    fun children(parentId: String, accept: (List<MediaBrowserCompat.MediaItem>) -> Boolean = { it.isNotEmpty() }): List<MediaBrowserCompat.MediaItem> {
        // Holds the latest delivered list. The service may deliver more than once, and each
        // delivery replaces it.
        var last: List<MediaBrowserCompat.MediaItem>? = null
        val callback = object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) { last = children }
        }
        browser.subscribe(parentId, callback)
        try {
            // With the default accept, an empty first delivery is skipped and the next non-empty
            // one is taken.
            waitFor { last?.let(accept) == true }
        } finally {
            // The callback is unsubscribed even on timeout, so it gets no deliveries from later
            // subscriptions.
            browser.unsubscribe(parentId, callback)
        }
        return last!!
    }

    /**
     * For example, command("X") sends "com.garvolor.casts.mediaplayer.COMMAND.X" with no result
     * receiver.
     */
    fun command(name: String, extras: Bundle? = null) = controller.sendCommand("com.garvolor.casts.mediaplayer.COMMAND.$name", extras, null)

    fun stop() {
        browser.disconnect()
        service.destroy()
        idle()
    }

    companion object {
        /**
         * Maps each session token to its callback and the handler it runs on. Living in the
         * companion, these maps outlast any single MediaHost and are shared by every test in the
         * process.
         */
        private val sessions = mutableMapOf<MediaSession.Token, Pair<MediaSession.Callback, Handler>>()
        private val sessionMetadata = mutableMapOf<MediaSession.Token, MediaMetadata?>()
        private val listening = mutableMapOf<MediaSession.Token, MutableMap<MediaController.Callback, Handler>>()

        /**
         * Runs the main-looper tasks that are due now, without moving the clock.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper, moving the clock on 10 ms a turn for the player's timed work, until [condition] holds. */
        fun waitFor(timeoutMs: Long = 20000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        }

        /** A fresh database per test: the repository is a process-wide singleton. */
        fun resetRepository() {
            // Clears the static field named instance through reflection. Call it before the code
            // under test first reaches the repository.
            PodcastRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        /**
         * Posts the call to the handler recorded for the token, so the callback runs on a later
         * looper turn rather than inside the caller. An unknown or null token drops the call.
         */
        private fun route(token: MediaSession.Token?, call: MediaSession.Callback.() -> Unit) {
            sessions[token]?.let { (callback, handler) -> handler.post { callback.call() } }
        }
    }

    @Implements(MediaSession::class)
    class RoutingMediaSession : ShadowMediaSession() {
        @RealObject lateinit var session: MediaSession

        @Implementation
        protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
            // A null callback unregisters the session. With no handler given, calls go to the main
            // looper.
            if (callback == null) sessions.remove(session.sessionToken)
            else sessions[session.sessionToken] = callback to (handler ?: Handler(Looper.getMainLooper()))
        }

        @Implementation
        protected fun setMetadata(value: MediaMetadata?) {
            // The metadata is stored first so that getMetadata on any controller of this session
            // returns it. Each listening callback is then posted the new value.
            sessionMetadata[session.sessionToken] = value
            listening[session.sessionToken]?.forEach { (callback, handler) -> handler.post { callback.onMetadataChanged(value) } }
        }
    }

    @Implements(MediaController::class)
    class RoutingMediaController : ShadowMediaController() {
        @RealObject lateinit var mediaController: MediaController

        @Implementation
        protected fun sendCommand(command: String, args: Bundle?, cb: ResultReceiver?) =
            route(mediaController.sessionToken) { onCommand(command, args, cb) }

        @Implementation
        override fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
            super.registerCallback(callback, handler)
            // Calling super keeps the base shadow's own bookkeeping. Registering the same callback
            // again only replaces its handler.
            listening.getOrPut(mediaController.sessionToken) { mutableMapOf() }[callback] = handler ?: Handler(Looper.getMainLooper())
        }

        @Implementation
        override fun unregisterCallback(callback: MediaController.Callback) {
            super.unregisterCallback(callback)
            listening[mediaController.sessionToken]?.remove(callback)
        }

        @Implementation
        override fun getMetadata(): MediaMetadata? = sessionMetadata[mediaController.sessionToken]
    }

    @Implements(MediaController.TransportControls::class)
    class RoutingTransportControls {
        @RealObject lateinit var controls: MediaController.TransportControls

        private fun route(call: MediaSession.Callback.() -> Unit) {
            // TransportControls is an inner class of MediaController. Its outer instance is read
            // from the this$0 field to find the session token.
            val outer = controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls) as MediaController
            route(outer.sessionToken, call)
        }

        /**
         * Each method forwards to the session callback method of the same name, with the same
         * arguments.
         */
        @Implementation protected fun play() = route { onPlay() }
        @Implementation protected fun pause() = route { onPause() }
        @Implementation protected fun prepare() = route { onPrepare() }
        @Implementation protected fun prepareFromMediaId(mediaId: String, extras: Bundle?) = route { onPrepareFromMediaId(mediaId, extras) }
        @Implementation protected fun fastForward() = route { onFastForward() }
        @Implementation protected fun rewind() = route { onRewind() }
        @Implementation protected fun seekTo(pos: Long) = route { onSeekTo(pos) }
        @Implementation protected fun playFromMediaId(mediaId: String, extras: Bundle?) = route { onPlayFromMediaId(mediaId, extras) }
        @Implementation protected fun playFromSearch(query: String, extras: Bundle?) = route { onPlayFromSearch(query, extras) }
        @Implementation protected fun playFromUri(uri: Uri, extras: Bundle?) = route { onPlayFromUri(uri, extras) }
    }
}
