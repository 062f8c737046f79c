/*
 * Drives the podcast player service under Robolectric the way a media controller would, against
 * the podcast backend stub, and checks browse nodes, repository contents, playback state and the
 * foreground notification. Before each test, setUp starts the backend, resets the repository and
 * only then connects a new MediaHost, so the service begins from that reset state. Tests browse
 * with host.children, send custom commands with host.command and use the controller's transport
 * controls. Results that arrive later are awaited through waitFor conditions on the playback state
 * or on repository reads. The host is replaced mid-test when a restart is checked, and tearDown
 * stops whichever host is current.
 */
package com.garvolor.casts.mediaplayer

import android.content.Intent
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import com.garvolor.casts.mediaplayer.MediaHost.Companion.waitFor
import com.garvolor.casts.mediaplayer.database.FollowedPodcast
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.PodcastBackend

/**
 * The player service driven as a media controller drives it, against the podcast backend stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaHost.RoutingMediaSession::class, MediaHost.RoutingMediaController::class, MediaHost.RoutingTransportControls::class])
class PodcastServiceTest {
    private lateinit var host: MediaHost
    /**
     * A getter rather than a stored value, so it uses whichever host is current, including the new
     * one the restart test connects.
     */
    private val repository get() = PodcastRepository.getInstance(host.app)

    @Before
    fun setUp() {
        PodcastBackend.start()
        MediaHost.resetRepository()
        host = MediaHost().connect()
    }

    @After
    fun tearDown() = host.stop()

    private fun ids(items: List<MediaItem>) = items.map { it.mediaId }

    private fun state() = host.controller.playbackState

    private fun episodesOf(podcastId: String): List<MediaItem> {
        host.children("__POPULAR__")
        host.command("FEED.URL", bundleOf("podcastId" to podcastId))
        // Dropping items that are not playable removes the leading "<id>-info" entry, so index 0
        // is the first episode.
        return host.children(podcastId).filter { it.isPlayable }
    }

    @Test
    fun rootListsTheNodes() {
        assertEquals(listOf("__HOME__", "__POPULAR__", "__NEWS__", "__RECENT__", "__SEARCH__"), ids(host.children("/")))
    }

    @Test
    fun popularNodeHoldsThePopularPodcastsInRankOrder() {
        val popular = host.children("__POPULAR__")
        assertEquals(listOf("102", "101", "103"), ids(popular))
        assertTrue(popular.all { it.isBrowsable })
    }

    @Test
    fun newsNodeHoldsTheNewsPodcastsStoredFromTheApi() {
        assertEquals(listOf("101", "105", "102"), ids(host.children("__NEWS__") { it.size == 3 }))
        assertEquals(3, runBlocking { repository.getNews().first() }.size)
    }

    @Test
    fun followedPodcastFillsHomeAndIsSyncedFromTheApi() {
        // Seeds a followed podcast with a stale title and a null feed. The home listing is then
        // awaited until the API's title shows, and the stored feed must now be the API's URL, so
        // the sync wrote back to the repository.
        runBlocking { repository.insertFollowed(FollowedPodcast("103", "Old title", null, iconUri = null)) }
        val home = host.children("__HOME__") { it.any { item -> item.description.title == "Garden Hour" } }
        assertEquals(listOf("103"), ids(home))
        val stored = runBlocking { repository.observeFollowedPodcast("103").first() }!!
        assertEquals("https://api.podcasts.example:8443/feeds/103.rss", stored.feed)
    }

    @Test
    fun genreAndSearchCommandsFillTheirNodes() {
        host.command("ADD.GENRE.LIST", bundleOf("podcastId" to "technology"))
        // Compared as sets because only the membership of the genre node is asserted, not its
        // order.
        assertEquals(setOf("102", "105"), ids(host.children("__GENRE__")).toSet())
        host.command("SEARCH.QUERY", bundleOf("query" to "garden"))
        assertEquals(listOf("103"), ids(host.children("__SEARCH__")))
    }

    @Test
    fun feedCommandFillsThePodcastWithItsInfoAndEpisodes() {
        host.children("__POPULAR__")
        host.command("FEED.URL", bundleOf("podcastId" to "102"))
        val children = host.children("102")
        assertEquals("102-info", children[0].mediaId)
        assertTrue(!children[0].isPlayable && !children[0].isBrowsable)
        assertEquals(listOf("Open chips", "Compilers at home", "The first episode"), children.drop(1).map { it.description.title.toString() })
        assertTrue(children.drop(1).all { it.isPlayable })
    }

    @Test
    fun episodePlaysInItsPodcastPlaylistWithItsNotificationAndSeeks() {
        // Index 1 of podcast 102's episodes is "Compilers at home", the second in the list the
        // feed test checks.
        val episode = episodesOf("102")[1]
        host.controller.transportControls.playFromMediaId(episode.mediaId, null)
        waitFor { state()?.state == PlaybackStateCompat.STATE_PLAYING }
        // Queue item id 1 is that episode's position in the podcast playlist, so playing it queued
        // the whole podcast rather than the single episode.
        assertEquals(1L, state()!!.activeQueueItemId)
        // Playing puts the service in the foreground with its media notification.
        waitFor { shadowOf(host.service.get()).lastForegroundNotification != null }
        host.controller.transportControls.seekTo(4000)
        waitFor { state()!!.position >= 4000 }
        // After seeking to 4000 ms, a position of at least 4000 but under 9000 shows that playback
        // went on from the seek point.
        assertTrue(state()!!.position < 9000)
    }

    @Test
    fun closingTheAppBeforeAnythingPlayedSavesNothing() {
        // Removing the task with nothing played must leave no last-played record.
        host.service.get().onTaskRemoved(Intent())
        assertNull(runBlocking { repository.getLastPlayedEpisode() })
    }

    @Test
    fun lastPlayedEpisodeAndPositionResumeAfterARestart() {
        val episode = episodesOf("101")[0]
        host.controller.transportControls.playFromMediaId(episode.mediaId, null)
        waitFor { state()?.state == PlaybackStateCompat.STATE_PLAYING }
        host.controller.transportControls.seekTo(5000)
        waitFor { state()!!.position >= 5000 }
        host.controller.transportControls.pause()
        // Waits until the pause has stored this episode at 5000 ms or later, so the host is not
        // stopped before the save.
        waitFor { runBlocking { repository.getLastPlayedEpisode() }?.let { it.episodeId == episode.mediaId && it.pos >= 5000 } == true }

        host.stop()
        host = MediaHost().connect()
        // After the restart the recent node holds just that one episode, read back from the
        // repository.
        assertEquals(listOf(episode.mediaId), ids(host.children("__RECENT__")))
        // prepare() is given no media id, so the state must come back paused at the saved
        // position.
        host.controller.transportControls.prepare()
        waitFor { state()?.state == PlaybackStateCompat.STATE_PAUSED && state()!!.position >= 5000 }
    }
}
