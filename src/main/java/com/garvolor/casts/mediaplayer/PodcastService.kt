/*
 * Runs a media browser service that exposes a podcast catalog to media browsers and plays episodes
 * through a media session on either a local ExoPlayer or a Cast player. Loads from the podcast
 * API, the local repository and feeds run as coroutines in serviceScope. Each load finishes in
 * replaceMediaSource or updateMediaSource, which wait on the ready listeners of both mediaSource
 * and the new source. They then write the items into the catalog and the BrowseTree and call
 * notifyChildrenChanged, so subscribed browsers query onLoadChildren again. Controller commands
 * and prepare requests arrive through PlaybackPreparer and look items up in mediaSource.
 * preparePlaylist then loads them into currentPlayer and records them in currentPlaylistItems,
 * whose positions match the player's window indices.
 */
package com.garvolor.casts.mediaplayer

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat

import com.garvolor.casts.mediaplayer.database.FollowedPodcast
import com.garvolor.casts.mediaplayer.database.LastPlayedEpisode
import com.garvolor.casts.mediaplayer.database.NewsPodcast
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.garvolor.casts.mediaplayer.library.BrowseTree
import com.garvolor.casts.mediaplayer.library.MediaCatalog
import com.garvolor.casts.mediaplayer.library.MemoryMediaSource
import com.garvolor.casts.mediaplayer.library.PodcastApiSource
import com.garvolor.casts.mediaplayer.library.PodcastApiSourceMode
import com.garvolor.casts.mediaplayer.library.PodcastFeedSource
import com.garvolor.casts.mediaplayer.library.PodcastFollowedSource
import com.garvolor.casts.mediaplayer.library.PodcastNewsSource
import com.garvolor.casts.mediaplayer.library.PodcastStorageSource
import com.garvolor.casts.mediaplayer.network.Podcast
import com.garvolor.casts.mediaplayer.network.PodcastApi
import com.garvolor.casts.mediaplayer.network.PodcastApiService
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastContext

import app.ads.Logger
import app.ads.MathUtils
import app.ads.NewsCategories
import app.ads.asUri
import app.ads.sendResultCompat
import app.ads.toExoplayerMediaItem
import app.ads.toMediaSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

/**
 * Entry point for browsing and playback commands.
 *
 * Browsing begins with the method [onGetRoot], and continues in
 * the callback [onLoadChildren].
 *
 * The service becomes a foreground service when an ongoing notification is posted.
 * It will only set itself to background if the player is paused. If the player
 * is stopped or ended it will remove the notification and stop itself.
 */

@SuppressLint("BinaryOperationInTimber")
open class PodcastService : MediaBrowserServiceCompat() {

    /**
     * Assigned in onCreate before any load starts, because updateMediaSourceLastPlayed passes it
     * to a storage source synchronously.
     */
    private lateinit var podcastRepository: PodcastRepository

    /**
     * A SupervisorJob keeps one failed load from cancelling the other launched loads. Cancelling
     * it in onDestroy also ends the flow collectors started in onCreate.
     */
    private val serviceJob = SupervisorJob()
    /**
     * Uses the main dispatcher, so the loads hand their results to listeners and write the catalog
     * on the main thread, the same thread the browser callbacks run on.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Every lookup (play by id, playlist building, feed loading, search) reads this catalog. Loads
     * replace its catalog property rather than the object itself.
     */
    var mediaSource: MediaCatalog = MemoryMediaSource()

    /**
     * Lazy, so the tree captures whatever mediaSource holds the first time it is touched.
     * Reassigning mediaSource later would not reach the tree.
     */
    private val browseTree: BrowseTree by lazy {
        BrowseTree(applicationContext, mediaSource)
    }
    private val podcastApiService: PodcastApiService = PodcastApi.create()

    /**
     * Set when the ongoing notification promotes the service to the foreground. Cleared when
     * playback pauses or the notification is cancelled, so startForeground is called only once per
     * promotion.
     */
    private var isForegroundService = false
    /**
     * Assigned for the first time by switchToPlayer in onCreate; reading it earlier throws.
     */
    private lateinit var currentPlayer: Player

    private lateinit var notificationManager: CobaltCastsNotificationManager
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var packageValidator: PackageValidator
    /**
     * Kept in the same order as the player's windows, so a window index picks its metadata here.
     * It stays empty until the first preparePlaylist.
     */
    private var currentPlaylistItems: List<MediaMetadataCompat> = listOf()
    /**
     * Ids whose feed load is in flight. updateMediaSourceFromFeedUrl adds an id before launching
     * the load and removes it afterwards, so repeated commands start only one load.
     */
    var loadingList = mutableSetOf<String>()

    /**
     * Cross-protocol redirects let a media URL redirect between http and https, which the default
     * HTTP source would refuse.
     */
    private val httpDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(this, "cobalt.casts.next"))
            .setAllowCrossProtocolRedirects(true)
    }

    /**
     * Wraps the HTTP factory so that non-network URIs, such as local files, also resolve.
     */
    private val dataSourceFactory:DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(this, httpDataSourceFactory)
    }

    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Created on first access: in onCreate unless a Cast session is already available, otherwise
     * when a player switch or onDestroy first reads it.
     */
    private val exoPlayer: ExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build().apply {
            // Passing true makes the player manage audio focus itself with these attributes.
            setAudioAttributes(audioAttributes, true)
            // Pauses playback when audio output becomes noisy, for example when headphones are
            // unplugged.
            setHandleAudioBecomingNoisy(true)
            addListener(playerListener)
        }
    }

    /**
     * CastContext.getSharedInstance throws where the Cast framework can't start. The catch turns
     * that into null, and lazy caches the null, so the lookup is not retried.
     */
    private val castPlayer: CastPlayer? by lazy {
        try {
            val castContext = CastContext.getSharedInstance(this)
            CastPlayer(castContext).apply {
                setSessionAvailabilityListener(CastSessionListener())
                addListener(playerListener)
            }
        } catch (e: Exception) {
            Logger.log("Cast is not available on this device. " + "Exception thrown when attempting to obtain CastContext. %s", e.message)
            null
        }
    }

    /**
     * Both players attach this listener inside lazy blocks. Since those blocks run after
     * construction, this field is already set by then, even though it is declared below them.
     */
    private val playerListener = PlayerEventListener()

    /**
     * Holds the result of updateFollowedFromApi. It turns false only after a successful API
     * refresh, so the followed podcasts are refreshed from the API until one attempt succeeds, and
     * not after.
     */
    private var shouldUpdateFollowedWithApi = true
    /**
     * Zero makes the first news check pass the interval test. It is updated only after news were
     * stored.
     */
    private var lastNewsUpdate = 0L
    private val newsUpdateHourTime = 1L // 1 hour

    /**
     * The order of the steps below matters: session, token and notification manager come first,
     * then the repository, then the loads that use it. The session connector must exist before
     * switchToPlayer calls setPlayer on it.
     */
    @ExperimentalCoroutinesApi
    override fun onCreate() {
        super.onCreate()

        /**
         * Build an intent to open the content activity when the user clicks on the
         * media session.
         */
        val packageManager = packageManager
        // Stays null when the package has no launch intent; the session then has no activity to
        // open.
        var sessionIntent: PendingIntent? = null
        val launchIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.apply {
                // Keeps the launch intent's package but points it at the content activity.
                setClassName(packageName, "com.garvolor.casts.lib.CustomContentActivity")
            }

        launchIntent?.apply {
            sessionIntent = PendingIntent.getActivity(this@PodcastService,0, this, 0)
        }

        mediaSession = MediaSessionCompat(this, "PodcastService").apply {
            setSessionActivity(sessionIntent)
            // Controllers can find and use the session only while it is active.
            isActive = true
        }

        // Browsers that connect to this service receive this token to build their media
        // controllers.
        sessionToken = mediaSession.sessionToken

        notificationManager = CobaltCastsNotificationManager(
            this,
            mediaSession.sessionToken,
            NotificationListenerImpl()
        )
        // Must precede the three loads below, since they read podcastRepository.
        podcastRepository = PodcastRepository.getInstance(applicationContext)

        initMediaSourceApi()
        updateMediaSourcePodcastNews()
        // The no-op callback means this call only fills the recent root; nothing is prepared.
        updateMediaSourceLastPlayed { _, _ -> }

        // refresh the followed podcasts when they change
        serviceScope.launch {
            // Each emission of the followed list rebuilds the home root from that list.
            getFollowedPodcasts().collect {
                updateMediaSourceFollowed(it)
                if (shouldUpdateFollowedWithApi) {
                    // The repository write inside updateFollowedFromApi can cause another
                    // emission. By then the flag is false, so that emission only rebuilds the home
                    // root.
                    shouldUpdateFollowedWithApi = updateFollowedFromApi(it)
                }
            }
        }
        // refresh the news podcasts when they change
        serviceScope.launch {
            getNewsPodcasts().collect {
                // Each emission of the stored news rebuilds the news root.
                updateMediaSourceNews(it)
            }
        }

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.setPlaybackPreparer(PlaybackPreparer())
        mediaSessionConnector.setQueueNavigator(MediaQueueNavigator(mediaSession))

        switchToPlayer(
            previousPlayer = null,
            newPlayer = when {
                // Reaching the non-null assertion needs the lazy value to be non-null on the first
                // read, and lazy returns that same instance again.
                castPlayer?.isCastSessionAvailable == true -> castPlayer!!
                else -> exoPlayer
            }
        )

        // Posting the notification here is what promotes the service through
        // NotificationListenerImpl.
        notificationManager.showNotificationForPlayer(currentPlayer)

        // Assigned last, but onGetRoot reads it only after a browser connects, which happens after
        // onCreate returns.
        packageValidator = PackageValidator(this, R.xml.podcast_allowed_media_browser_callers)
    }

    /**
     * Deactivates and releases the session, cancels every coroutine in serviceScope, then detaches
     * the listener from the local player and releases it.
     */
    override fun onDestroy() {
        mediaSession.apply {
            isActive = false
            release()
        }

        serviceJob.cancel()

        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        val isKnownCaller = packageValidator.isKnownCaller(clientPackageName, clientUid)

        // Advertise search and content style support in BrowserRoot.
        val extras = Bundle().apply {
            putBoolean(
                "android.media.browse.SEARCH_SUPPORTED",
                isKnownCaller || browseTree.isReady()
            )
            putBoolean(
                "android.media.browse.CONTENT_STYLE_SUPPORTED",
                true
            )

            putInt(
                "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT",
                2
            )
            putInt(
                "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT",
                1
            )
        }

        // Example: a known caller passing EXTRA_RECENT = true gets "__RECENT__"; the same caller
        // without that hint gets "/".
        return if (isKnownCaller) BrowserRoot(
            if (rootHints?.getBoolean(BrowserRoot.EXTRA_RECENT) == true) {
                "__RECENT__"
            } else {
                "/"
            }, extras
        )
        else BrowserRoot("@empty@", extras)
    }

    /**
     * Answers from the ready listener. The flag that addListener returns decides whether the
     * result is detached so the listener can send it later. The flags come from the custom
     * metadata key and are converted to the MediaItem flag Int.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<List<MediaItem>>) {
        // From the connecting client, browsing is allowed. Subscribe to changes to the mediaSource and return the
        // relevant media items.
        val resultsSent = mediaSource.addListener { success ->
            if (success) {
                // Null when the tree knows no children for this parent, and that null is sent
                // unchanged.
                val resultsList = browseTree.getChildren(parentMediaId)
                ?.map { mediaMetadata ->
                    MediaItem(mediaMetadata.description, mediaMetadata.getLong("com.garvolor.casts.media.METADATA_KEY_FLAGS").toInt())
                }
                result.sendResultCompat(resultsList)
            } else {
                // Tells connected controllers through a session event that loading failed, and
                // then answers with null.
                mediaSession.sendSessionEvent("com.garvolor.casts.media.session.NETWORK_FAILURE", null)
                result.sendResultCompat(null)
            }
        }

        if (!resultsSent) {
            // Detach must be called before this method returns for a later result to be accepted.
            result.detach()
        }
    }

    /*
     * Handle requests to search the media library with a specified query.
     */
    override fun onSearch(query: String, extras: Bundle?, result: Result<List<MediaItem>>) {
        // Searches the catalog with the query and extras. A null result becomes an empty list. The
        // result is detached on the same rule as onLoadChildren.
        val resultsSent = mediaSource.addListener { success ->
            if (success) {
                val resultsList = mediaSource.loadChildren(query, extras ?: Bundle.EMPTY).orEmpty()
                    .map {
                        MediaItem(it.description, it.getLong("com.garvolor.casts.media.METADATA_KEY_FLAGS").toInt())
                    }
                result.sendResult(resultsList)
            }
        }
        if (!resultsSent) { result.detach() }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        // Must run before the stop below, while the player still reports the current window index
        // and position.
        saveRecentPodcastToStorage()

        super.onTaskRemoved(rootIntent)

        /**
         * By stopping playback, the player will transition to [Player.STATE_IDLE] triggering
         * [Player.EventListener.onPlayerStateChanged] to be called. This will cause the
         * notification to be hidden and trigger
         * [PlayerNotificationManager.NotificationListener.onNotificationCancelled] to be called.
         * The service will then remove itself as a foreground service, and will call
         * [stopSelf].
         */
        currentPlayer.stop()
        // Stopping and clearing drives the player to idle, and PlayerEventListener then hides the
        // notification.
        currentPlayer.clearMediaItems()
    }

    /**
     * Load the supplied list of items and the item to play into the current player.
     */
    private fun preparePlaylist(
        metadataList: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat?,
        playWhenReady: Boolean,
        playbackStartPositionMs: Long
    ) {
        // Since the playlist was probably based on some ordering (such as episodes of a
        // podcast), find which window index to play first so that the item the user
        // actually wants to hear plays first.
        val initialWindowIndex = if (itemToPlay == null) 0 else metadataList.indexOf(itemToPlay)

        // Recorded before the player is loaded, so the queue navigator and
        // saveRecentPodcastToStorage map window indices to this list.
        currentPlaylistItems = metadataList


        // playWhenReady is set first, so the prepare below starts playing on its own once ready.
        // Stopping and clearing drops the previous queue.
        currentPlayer.playWhenReady = playWhenReady
        currentPlayer.stop()
        currentPlayer.clearMediaItems()

        // Identity check. The local player gets one combined MediaSource built with
        // dataSourceFactory; the Cast player gets plain MediaItems.
        if (currentPlayer == exoPlayer) {
            val mediaSource = metadataList.toMediaSource(dataSourceFactory)
            (currentPlayer as ExoPlayer).setMediaSource(mediaSource)
            (currentPlayer as ExoPlayer).prepare()
            // indexOf gives -1 when itemToPlay isn't in the list. That seek then throws and is
            // swallowed, and playback starts from the player's default position. A position of
            // C.TIME_UNSET also means the window's default position.
            try {
                (currentPlayer as ExoPlayer).seekTo(initialWindowIndex, playbackStartPositionMs)
            }catch (ignore: Exception) {
                // ignore seek error
            }
        } else {
            val mediaItems = metadataList.map { it.toExoplayerMediaItem() }
            // Start index and position travel with the items, so no separate seek is needed on the
            // Cast player.
            castPlayer?.setMediaItems(mediaItems, initialWindowIndex, playbackStartPositionMs)
            castPlayer?.setRepeatMode(Player.REPEAT_MODE_OFF)
        }
    }

    /**
     * Connects controller requests to the catalog. Custom commands start loads, and prepare
     * requests look items up in mediaSource before handing them to preparePlaylist.
     */
    inner class PlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        /**
         * Each command only starts an asynchronous load; results reach browsers through
         * notifyChildrenChanged. The genre command reads its genre from the "podcastId" extra. A
         * command with missing extras does nothing. Returning false for every command lets other
         * registered command receivers still see it.
         */
        override fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
            when (command) {
                "com.garvolor.casts.mediaplayer.COMMAND.ADD.GENRE.LIST" -> {
                    extras?.getString("podcastId")?.let { genreName ->
                        updateMediaSourceForGenre(genreName)
                    }
                }
                "com.garvolor.casts.mediaplayer.COMMAND.SEARCH.QUERY" -> {
                    extras?.getString("query")?.let { searchQ ->
                        updateMediaSourceForSearch(searchQ)
                    }
                }
                "com.garvolor.casts.mediaplayer.COMMAND.POPULAR.ALL" -> {
                    updateMediaSourcePopularAll()
                }
                "com.garvolor.casts.mediaplayer.COMMAND.NEWS" -> {
                    updateMediaSourcePodcastNews()
                }
                "com.garvolor.casts.mediaplayer.COMMAND.FEED.URL" -> {
                    extras?.getString("podcastId")?.let { id ->
                        updateMediaSourceFromFeedUrl(id)
                    }
                }
            }
            return false
        }

        /**
         * Preparing (and playing) from search and media ID, as well as a plain prepare,
         * are supported, so those capabilities are declared here.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_PREPARE

        /**
         * "__RECENT__" reloads the last played item from storage and then prepares by the id it
         * returns, starting at the stored progress. Any other id is prepared directly with the
         * caller's extras.
         */
        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            if (mediaId == "__RECENT__") {
                // The callback gets the storage source's feedUrl and podcastId as id and progress;
                // a null id prepares nothing.
                updateMediaSourceLastPlayed { id, progress ->
                    id?.let {

                        progress.toString()

                        prepareById(it, playWhenReady, bundleOf(EXTRA_PLAYBACK_START_POSITION_MS to progress))
                    }
                }
            }else {
                prepareById(mediaId, playWhenReady, extras)
            }
        }

        /**
         * Plays the first match and queues the rest. An empty result prepares nothing. The success
         * flag isn't checked, so this also runs after a failed load.
         */
        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
            mediaSource.addListener {
                val extra = extras ?: Bundle.EMPTY
                mediaSource.loadChildren(query, extra).orEmpty().let { items ->
                    if(items.isNotEmpty()) {
                        preparePlaylist(
                            items,
                            items[0],
                            playWhenReady,
                            C.TIME_UNSET
                        )
                    }
                }
            }
        }

        /**
         * Takes the first catalog item whose media id matches and builds its playlist from the
         * same album. Example: picking track 3 of an album whose playable tracks are 1 to 5 queues
         * all five and starts at track 3. No match means nothing is prepared.
         */
        private fun prepareById(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            mediaSource.addListener {
                val itemToPlay: MediaMetadataCompat? = mediaSource.firstOrNull {
                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
                }
                if (itemToPlay != null) {
                    // Without extras or without the key, the start position is C.TIME_UNSET, which
                    // means the default position.
                    val playbackStartPositionMs = extras?.getLong(EXTRA_PLAYBACK_START_POSITION_MS, C.TIME_UNSET) ?: C.TIME_UNSET

                    preparePlaylist(
                        buildListOfItemsToPlay(itemToPlay),
                        itemToPlay,
                        playWhenReady,
                        playbackStartPositionMs
                    )
                }
            }
        }

        /**
         * Preparing from a URI isn't among the supported actions, so this does nothing.
         */
        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {}

        /**
         * A plain prepare resumes the last played episode: it reloads storage and goes through
         * onPrepareFromMediaId with the stored progress.
         */
        override fun onPrepare(playWhenReady: Boolean) {
            updateMediaSourceLastPlayed { id, progress ->
                id?.let {
                    onPrepareFromMediaId(it, playWhenReady, bundleOf(EXTRA_PLAYBACK_START_POSITION_MS to progress))
                }
            }
        }
        /**
         * Builds a playlist based on a [MediaMetadataCompat]: the playable items of the same album.
         *
         * @param item Item to base the playlist on.
         * @return a [List] of [MediaMetadataCompat] objects representing a playlist.
         */
        private fun buildListOfItemsToPlay(item: MediaMetadataCompat): List<MediaMetadataCompat> =
            mediaSource
                .filter {
                    // The flags must equal FLAG_PLAYABLE exactly. With FLAG_BROWSABLE = 1 and
                    // FLAG_PLAYABLE = 2, an item flagged 3 is left out. Items without a track
                    // number read as 0 and sort first.
                    it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) == item.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) &&
                            it.getLong("com.garvolor.casts.media.METADATA_KEY_FLAGS").toInt() == MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                }
                .sortedBy { it.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER) }

    }

    /**
     * TimelineQueueNavigator asks for a description of each window in the player's timeline. The
     * description comes from currentPlaylistItems at that index, or is empty when the index is out
     * of range.
     */
    private inner class MediaQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            val description = try {
                currentPlaylistItems[windowIndex].description
            } catch (e: IndexOutOfBoundsException) {
                null
            }
            return description ?: MediaDescriptionCompat.Builder().build()
        }
    }

    private inner class CastSessionListener : SessionAvailabilityListener {

        override fun onCastSessionAvailable() {
            // The non-null assertion relies on this listener being attached only inside
            // castPlayer's non-null branch.
            switchToPlayer(currentPlayer, castPlayer!!)
        }

        override fun onCastSessionUnavailable() {
            // When the Cast session ends, playback moves back to the local player at the same item
            // and position.
            switchToPlayer(currentPlayer, exoPlayer)
        }
    }

    /**
     * Manages the service's foreground state from the notification's lifecycle.
     */
    private inner class NotificationListenerImpl : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (ongoing && !isForegroundService) {
                // Starting the service by intent keeps it alive after browsers unbind.
                // startForeground must then follow, which it does right away.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@PodcastService.javaClass)
                )

                startForeground(notificationId, notification)
                isForegroundService = true
            }
        }

        /**
         * Whether or not the user dismissed it, a cancelled notification ends the foreground
         * state, removes the notification and stops the service.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopForeground(true)
            isForegroundService = false
            stopSelf()
        }
    }

    private inner class PlayerEventListener : Player.Listener {

        /**
         * Only source errors get their own toast text; every other type logs its cause and shows
         * the generic message. Each exception accessor is read only under its own type, which is
         * the type it belongs to.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            var message = R.string.podcast_generic_error
            when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    message = R.string.podcast_error_media_not_found
                    Logger.log("TYPE_SOURCE: " + error.sourceException.message)
                }

                ExoPlaybackException.TYPE_RENDERER -> {
                    Logger.log("TYPE_RENDERER: " + error.rendererException.message)
                }

                ExoPlaybackException.TYPE_UNEXPECTED -> {
                    Logger.log("TYPE_UNEXPECTED: " + error.unexpectedException.message)
                }
                ExoPlaybackException.TYPE_REMOTE -> {
                    Logger.log("TYPE_REMOTE: " + error.message)
                }
            }
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Buffering and ready keep the notification shown. Ready also saves the current episode,
         * and ready while paused drops the foreground state. Idle and ended hide the notification.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    notificationManager.showNotificationForPlayer(currentPlayer)
                    if (playbackState == Player.STATE_READY) {
                        // When playing/paused save the current media item in persistent
                        // storage so that playback can be resumed later.
                        saveRecentPodcastToStorage()

                        if (!playWhenReady) {
                            // If playback is paused we remove the foreground state which allows the
                            // notification to be dismissed.
                            stopForeground(false)
                            // stopForeground(false) keeps the notification while letting the user
                            // dismiss it.
                            isForegroundService = false
                        }
                    }
                }

                else -> {
                    notificationManager.hideNotification()
                }
            }
        }
    }

    /**
     * Saves the episode at the player's current window together with its position as the last
     * played entry. Nothing is saved when the index falls outside currentPlaylistItems.
     */
    private fun saveRecentPodcastToStorage() {
        // Obtain the current podcast, but if it is null, it's possible the podcast
        // has been erased due to a Timeline change.
        val currentItem = try {
            currentPlaylistItems[currentPlayer.currentWindowIndex]
        }catch(e: IndexOutOfBoundsException) {
            null
        }
        // Save the podcast ID and playback position to persistent storage
        if (currentItem != null) {
            val description = currentItem.description
            // Read now, before the launch below, so the save records the position at call time.
            val position = currentPlayer.currentPosition
            val content = LastPlayedEpisode(
                currentItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "",
                description?.title?.toString() ?: "",
                description?.subtitle?.toString() ?: "",
                description?.description?.toString(),
                description?.iconUri?.toString() ?: "",
                currentItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI).asUri().toString(),
                description?.mediaUri?.toString() ?: "",
                position,
                description?.mediaId ?: ""
            )
            // Entries without a media URI or episode id aren't saved, since they couldn't be
            // resumed.
            if(content.mediaUri.isNotBlank() && content.episodeId.isNotEmpty()) {
                // The write runs in serviceScope, so cancelling the scope in onDestroy can stop a
                // save that hasn't finished.
                serviceScope.launch {
                    podcastRepository.saveLastPlayed(content)
                }
            }
        }
    }

    /**
     * Loads the episodes of a podcast from its feed.
     */
    private fun updateMediaSourceFromFeedUrl(podcastId: String) {
        // Skipped when the tree already has episodes under this podcast or a load is in flight.
        // The podcast's own metadata must be in the catalog, otherwise nothing is loaded.
        val item = browseTree.getChildren(podcastId)
        if(!item.isNullOrEmpty() || loadingList.contains(podcastId)) {
            return
        }
        mediaSource.firstOrNull { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == podcastId }?.let {
            loadingList.add(podcastId)
            val mediaSourcePodcastFeed = PodcastFeedSource(it, podcastId)
            serviceScope.launch {
                mediaSourcePodcastFeed.load()
                // The episodes become the children of the podcast's id in the tree.
                replaceMediaSource(podcastId, mediaSourcePodcastFeed)
                loadingList.remove(podcastId)
            }
        }
    }

    /**
     * Reloads the last played entry into "__RECENT__", then calls the callback with the storage
     * source's feedUrl and podcastId once the replacement has been queued.
     */
    private fun updateMediaSourceLastPlayed(prepareMediaLastPlayed: (String?, Long) -> Unit) {
        val mediaSourcePodcastLast = PodcastStorageSource(podcastRepository)
        serviceScope.launch {
            mediaSourcePodcastLast.load()
            replaceMediaSource("__RECENT__", mediaSourcePodcastLast)
            prepareMediaLastPlayed(mediaSourcePodcastLast.feedUrl, mediaSourcePodcastLast.podcastId)
        }
    }

    /**
     * Switch the current players, providing the playback position to the new player.
     * If playback was paused prior to switching players, the new player will also
     * be initialized with the updated window index in the playlist and playback
     * position.
     */
    private fun switchToPlayer(previousPlayer: Player?, newPlayer: Player) {
        // Returning early keeps repeated availability callbacks from stopping the player that is
        // already active.
        if (previousPlayer == newPlayer) {
            return
        }
        // Assigned before preparePlaylist, which loads whatever currentPlayer holds.
        currentPlayer = newPlayer
        if (previousPlayer != null) {
            val playbackState = previousPlayer.playbackState

            // With nothing recorded locally, there is no playlist to hand over, so the new player
            // is only reset.
            if (currentPlaylistItems.isEmpty()) {
                // We are joining a playback session. Loading the playlist from the remote player
                // is an option.
                currentPlayer.stop()
                currentPlayer.clearMediaItems()
            } else if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                val currentMedia = try {
                    currentPlaylistItems[previousPlayer.currentWindowIndex]
                }catch (e: IndexOutOfBoundsException) {
                    null
                }
                preparePlaylist(
                    metadataList = currentPlaylistItems,
                    itemToPlay = currentMedia,
                    playWhenReady = previousPlayer.playWhenReady,
                    playbackStartPositionMs = previousPlayer.currentPosition
                )
            }
        }
        mediaSessionConnector.setPlayer(newPlayer)
        // Runs after the state above was read, since stopping and clearing reset the previous
        // player's index and position.
        previousPlayer?.stop()
        previousPlayer?.clearMediaItems()
    }

    /**
     * Loads the initial API content and merges it through updateMediaSource instead of replacing a
     * single root.
     */
    private fun initMediaSourceApi() {
        val mediaSourceApi = PodcastApiSource(podcastApiService, PodcastApiSourceMode.API_SOURCE_INIT)
        serviceScope.launch {
            mediaSourceApi.load()
            updateMediaSource(mediaSourceApi)
        }
    }

    /**
     * Loads the search results for the query.
     */
    private fun updateMediaSourceForSearch(query: String) {
        val mediaSourceApi = PodcastApiSource(podcastApiService, PodcastApiSourceMode.API_SOURCE_SEARCH, query)
        // The search root is emptied before the load, so earlier results aren't left in the tree
        // while the new ones load.
        browseTree.setChildren("__SEARCH__", mutableListOf())
        serviceScope.launch {
            mediaSourceApi.load()
            replaceMediaSource("__SEARCH__", mediaSourceApi)
        }
    }

    /**
     * Refreshes the news podcasts from the API once the update interval has passed.
     */
    private fun updateMediaSourcePodcastNews() {
        serviceScope.launch {
            // Example: lastNewsUpdate 0 always passes the one-hour test. After a stored update,
            // commands within the hour skip the API. Failed or empty loads leave the timestamp
            // alone, so the next command tries again.
            if(System.currentTimeMillis() - lastNewsUpdate >= TimeUnit.HOURS.toMillis(newsUpdateHourTime)) {
                updateNewsFromApi(null)
            }
        }
    }

    /**
     * Loads the popular podcasts unless they are already loaded or loading.
     */
    private fun updateMediaSourcePopularAll() {
        // The source is built before the check but loaded only when the popular root is empty and
        // not marked as loading.
        val mediaSourceApi = PodcastApiSource(podcastApiService, PodcastApiSourceMode.API_SOURCE_POPULAR_ALL)
        val item = browseTree.getChildren("__POPULAR__")
        if(!item.isNullOrEmpty() || loadingList.contains("__POPULAR__")) {
            return
        }

        serviceScope.launch {
            mediaSourceApi.load()
            replaceMediaSource("__POPULAR__", mediaSourceApi)
        }
    }

    /**
     * Loads the podcasts of a genre.
     */
    private fun updateMediaSourceForGenre(genre: String) {
        // Unlike search or popular, genre results go through updateMediaSource, so updateParentIds
        // places them by their parent ids.
        val mediaSourceApi = PodcastApiSource(podcastApiService, PodcastApiSourceMode.API_SOURCE_GENRE, genre)
        // The genre root is emptied first. The loaded results then go into the catalog through
        // updateMediaSource, and under their parent id in the tree.
        browseTree.setChildren("__GENRE__", mutableListOf())
        // Add the new set of items
        serviceScope.launch {
            mediaSourceApi.load()
            updateMediaSource(mediaSourceApi)
        }
    }

    private fun getFollowedPodcasts(): Flow<List<FollowedPodcast>> {
        return podcastRepository.getFollowed()
    }

    /**
     * Converts the stored followed list into a source and makes it the children of "__HOME__".
     */
    private fun updateMediaSourceFollowed(followed: List<FollowedPodcast>) {
        val mediaSourcePodcastFollowed = PodcastFollowedSource(followed)
        serviceScope.launch {
            mediaSourcePodcastFollowed.load()
            replaceMediaSource("__HOME__", mediaSourcePodcastFollowed)
        }
    }

    private fun getNewsPodcasts(): Flow<List<NewsPodcast>> {
        return podcastRepository.getNews()
    }

    /**
     * Converts the stored news list into a source and makes it the children of "__NEWS__".
     */
    private fun updateMediaSourceNews(newsPodcasts: List<NewsPodcast>) {
        val mediaSourcePodcastNews = PodcastNewsSource(newsPodcasts)
        serviceScope.launch {
            mediaSourcePodcastNews.load()
            replaceMediaSource("__NEWS__", mediaSourcePodcastNews)
        }
    }

    /**
     * Returns whether the refresh should be tried again. It gives false only after a successful
     * response with a podcast list was written back. A null or empty list, a failed response, a
     * missing body or any exception gives true. Matches compare podcastId with the API id as a
     * string. Only non-null API fields overwrite, and the same FollowedPodcast objects are changed
     * in place.
     */
    suspend fun updateFollowedFromApi(followedList: List<FollowedPodcast>?): Boolean {
        try {
            if(followedList == null) return true
            val ids = followedList.map { it.podcastId }
            if (ids.isNotEmpty()) {
                val size = ids.size
                val resultLimit = MathUtils.limit(size, 100)
                val response = podcastApiService.getPodcasts(ids, resultLimit)
                if(response.isSuccessful) {
                    val resultList = followedList.toMutableList()
                    response.body()?.podcasts?.let { podcasts ->
                        for (followed in resultList) {
                            podcasts.find { followed.podcastId == it.id?.toString() }?.let { it ->
                                it.icon?.let { icon -> followed.iconUri = icon }
                                it.updated?.let { updated ->
                                    followed.updated = updated
                                }
                                it.feed?.let { feed -> followed.feed = feed }
                                it.title?.let { title -> followed.title = title }
                                it.subtitle?.let { subtitle -> followed.subtitle = subtitle }
                            }
                        }
                        podcastRepository.updateFollowed(resultList)
                        // Any re-emission of the followed flow caused by this write won't call the
                        // API again, because the caller stores this false.
                        return false
                    }
                    return true
                }
                return true
            }
            return true
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Fetches the podcasts for the ids from NewsCategories. With a newsList, a matching entry is
     * updated in place; unmatched results, and every result when newsList is null, are converted
     * through Podcast.toNewsPodcast, and null conversions are dropped. Exceptions are swallowed.
     */
    suspend fun updateNewsFromApi(newsList: List<NewsPodcast>?) {
        try {
            val list = NewsCategories.getPodcastIds()
            if(list.isNullOrEmpty()) return
            val resultLimit = MathUtils.limit(list.size, 100)
            val response = podcastApiService.getPodcasts(list, resultLimit)
            if(response.isSuccessful) {
                response.body()?.podcasts?.let { results ->
                    val resultList = mutableListOf<NewsPodcast>()
                    results.forEach { toAdd ->
                        val data = if(newsList != null) {
                            val found = newsList.find { it.podcastId == toAdd.id?.toString() }
                            if(found != null) {
                                toAdd.icon?.let { icon -> found.iconUri = icon }
                                toAdd.updated?.let { updated ->
                                    found.updated = updated
                                }
                                toAdd.feed?.let { feed -> found.feed = feed }
                                toAdd.title?.let { title -> found.title = title }
                                toAdd.subtitle?.let { subtitle -> found.subtitle = subtitle }
                                found
                            }else(Podcast.toNewsPodcast(toAdd))
                        }
                        else(Podcast.toNewsPodcast(toAdd))
                        data?.let { resultList.add(it) }
                    }
                    if(resultList.isNotEmpty()) {
                        // Stored only when at least one podcast came back, and the time is stamped
                        // only then, so the hourly check keeps retrying until news arrive.
                        podcastRepository.updateNews(resultList)
                        lastNewsUpdate = System.currentTimeMillis()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs only once both the current and the new source report success, then merges the new
     * items into the catalog. On failure of either, the catalog is left as it was.
     */
    private fun updateMediaSource(mediaSourceApi: MediaCatalog) {
        // Both listeners must report success before anything changes. updateParentIds gets a copy
        // of the new items, and its callback receives the affected parent ids, each of which is
        // notified.
        mediaSource.addListener { success ->
            if (success) {
                mediaSourceApi.addListener { apiSuccess ->
                    if(apiSuccess) {
                        mediaSource.catalog = mediaSourceApi.catalog
                        // Rebuild the parent ID mapping and notify the affected parents.
                        browseTree.updateParentIds(mediaSourceApi.catalog.toMutableList()) {
                            it.forEach { id -> notifyChildrenChanged(id) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike updateMediaSource, this replaces only the children of rootId, with no parent-id
     * rebuild; the catalog then holds the new source's items, so the lookups find them.
     */
    fun replaceMediaSource(rootId: String, newPodcastSource: MediaCatalog) {
        // The tree and the catalog are both written before notifyChildrenChanged, so the browser's
        // follow-up onLoadChildren sees the new items.
        mediaSource.addListener { success ->
            if (success) {
                newPodcastSource.addListener { sourceSuccess ->
                    if (sourceSuccess) {
                        browseTree.setChildren(rootId, newPodcastSource.toMutableList())
                        // The lookups (play, playlist, feed, search) read mediaSource, so it holds these items too.
                        mediaSource.catalog = newPodcastSource.toList()
                        notifyChildrenChanged(rootId)
                    }
                }
            }
        }
    }
}
