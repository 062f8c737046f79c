/*
 * Drives CustomContentActivity the way a user would, under Robolectric. The configured shadows
 * route the media session and controller through MediaHost, so the player service runs in the test
 * process. Each test starts the podcast backend, clears the repository and the process-wide
 * service connection, and then connects a MediaHost, which tearDown stops before clearing both
 * again. Navigation is checked through the NavHostFragment's current destination. Screens are
 * found by going down the primary navigation fragments, and lists are read by laying them out and
 * collecting every TextView text inside. The tests cover the home and discover tabs, following a
 * show, playback, search, genres, the news customization, settings and feedback.
 */
package com.garvolor.casts.lib

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.garvolor.casts.lib.ui.settings.activity.WebViewActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.util.TimeFormatter
import com.garvolor.casts.mediaplayer.MediaHost
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.PodcastBackend

/** The podcast screens driven as a user drives them, on the player service and the podcast backend stub. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaHost.RoutingMediaSession::class, MediaHost.RoutingMediaController::class, MediaHost.RoutingTransportControls::class])
class PodcastScreensTest {
    private lateinit var host: MediaHost

    // The screens share one process-wide connection: a fresh one per test, to this test's service.
    private fun resetConnection() =
        PodcastServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    @Before
    fun playerService() {
        // The backend and an empty repository must be ready, and the old connection cleared,
        // before the host connects, so no state from an earlier test carries over.
        PodcastBackend.start()
        MediaHost.resetRepository()
        resetConnection()
        host = MediaHost().connect()
    }

    @After
    fun tearDown() {
        // The host is stopped first, then the connection and repository are cleared, which leaves
        // nothing for the next test.
        host.stop()
        resetConnection()
        MediaHost.resetRepository()
    }

    private fun until(condition: () -> Boolean) = MediaHost.waitFor(condition = condition)

    /**
     * Running MediaHost.idle after setup lets posted start-up work, such as the first navigation,
     * finish before the test reads the screen.
     */
    private fun open(): CustomContentActivity =
        Robolectric.buildActivity(CustomContentActivity::class.java).setup().get().also { MediaHost.idle() }

    private fun currentDestination(activity: CustomContentActivity): Int {
        // The activity's primary navigation fragment is the NavHostFragment, and its controller's
        // current destination id is compared with the graph ids.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    /** The settings tab's preference screen. */
    private fun settings(activity: CustomContentActivity): PreferenceFragmentCompat =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()

    /** The current tab's screen, without the bottom player. */
    private fun screen(activity: CustomContentActivity): View =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Setting selectedItemId fires the same selection listener a tap would, and the idle lets the
     * navigation complete.
     */
    private fun tap(activity: CustomContentActivity, tabId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tabId
        MediaHost.idle()
    }

    private fun click(view: View) {
        view.performClick()
        MediaHost.idle()
    }

    /**
     * An exact 2000×2000 pass makes a RecyclerView bind enough children for their texts to be
     * read.
     */
    private fun layOut(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 2000, 2000)
    }

    /**
     * Walks the tree depth-first, so a row holding a title and a date yields both strings in view
     * order. TextView subclasses such as buttons count as well.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the list [id] of the current screen shows, laid out. */
    private fun listTexts(activity: CustomContentActivity, id: Int): List<String> =
        screen(activity).findViewById<View>(id)?.let { layOut(it); texts(it) }.orEmpty()


    /** Taps the item of the list [listId] that shows [text]. */
    private fun tapItem(activity: CustomContentActivity, listId: Int, text: String) {
        // Only children that are laid out are searched. first throws NoSuchElementException when
        // no visible row shows the text.
        val list = screen(activity).findViewById<RecyclerView>(listId)
        layOut(list)
        click((0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) })
    }

    private fun discover(): CustomContentActivity = open().also { tap(it, R.id.podcast_navigation_discover) }

    /** Discover, then the show screen of the first popular podcast (Circuit Notes) with its episodes. */
    private fun circuitNotes(): CustomContentActivity {
        val activity = discover()
        // The discover lists load asynchronously, so the test waits for all three popular titles
        // before tapping one.
        until { listTexts(activity, R.id.discover_items_recycler).containsAll(listOf("Circuit Notes", "Morning Wire", "Garden Hour")) }
        tapItem(activity, R.id.popular_podcasts_recycler, "Circuit Notes")
        assertEquals(R.id.podcast_show, currentDestination(activity))
        // The show screen's list holds the header title and the episodes, and all of them must
        // arrive before the show is used.
        until { listTexts(activity, R.id.podcast_show_recycler).containsAll(listOf("Circuit Notes", "Open chips", "The first episode")) }
        return activity
    }

    @Test
    fun homeTabOpensFirstAndItsEmptyViewLeadsToDiscover() {
        val activity = open()
        assertEquals(R.id.podcast_home, currentDestination(activity))
        click(activity.findViewById(R.id.podcasts_empty))
        assertEquals(R.id.podcast_discover, currentDestination(activity))
        assertTrue(activity.findViewById<RecyclerView>(R.id.discover_items_recycler).adapter!!.itemCount >= 2)
    }

    @Test
    fun popularPodcastOpensItsShowWhoseEpisodesTheSearchFiltersAndWhoseDescriptionUnfolds() {
        val activity = circuitNotes()
        // The description comes from the feed, so the test waits for it before reading maxLines.
        until { screen(activity).findViewById<TextView>(R.id.podcast_description).text.toString() == "Chips, code and the people who make them." }
        val description = screen(activity).findViewById<TextView>(R.id.podcast_description)
        assertEquals(50, description.maxLines)
        click(description)
        // After the click the test expects maxLines to read 0.
        until { screen(activity).findViewById<TextView>(R.id.podcast_description).maxLines == 0 }

        // Passing false does not submit the query, so the filter must act on the text change
        // alone.
        screen(activity).findViewById<SearchView>(R.id.podcast_show_search).setQuery("compilers", false)
        until { listTexts(activity, R.id.podcast_show_recycler).let { "Compilers at home" in it && "Open chips" !in it } }
    }

    @Test
    fun followPutsThePodcastOnHomeWithNotificationsAndUnfollowTakesItOff() {
        val activity = circuitNotes()
        // The repository is the same instance the app uses, so the test can watch the followed row
        // directly.
        val repository = PodcastRepository.getInstance(activity)
        click(screen(activity).findViewById(R.id.follow_button))
        // The service fills the new row from the API once (its feed); a change made before that would be overwritten.
        until { runBlocking { repository.observeFollowedPodcast("102").first() }?.feed != null }
        // The button's label changes only after the follow is stored.
        until { screen(activity).findViewById<TextView>(R.id.follow_button).text.toString() == activity.getString(R.string.podcast_following) }
        click(screen(activity).findViewById(R.id.notifcation_button))
        // The notification flag is read from the stored row, not from the button.
        until { runBlocking { repository.observeFollowedPodcast("102").first() }?.notification == true }

        tap(activity, R.id.podcast_navigation_home)
        until { "Circuit Notes" in listTexts(activity, R.id.home_podcasts_recycler) }
        // The list, now with items, is drawn over the empty text.
        screen(activity).let { layOut(it); it.findViewById<View>(R.id.home_podcasts_recycler) }.let { list ->
            assertTrue(list.background != null && list.height >= screen(activity).findViewById<View>(R.id.podcasts_empty).height)
        }

        // Returning to the discover tab keeps its back stack, so the show screen is current again
        // and its button now unfollows.
        tap(activity, R.id.podcast_navigation_discover)
        assertEquals(R.id.podcast_show, currentDestination(activity))
        click(screen(activity).findViewById(R.id.follow_button))
        // A count of 0 means the row for show 102 is deleted, not merely flagged.
        until { runBlocking { repository.countFollowed("102") } == 0 }
        tap(activity, R.id.podcast_navigation_home)
        until { "Circuit Notes" !in listTexts(activity, R.id.home_podcasts_recycler) }
    }

    @Test
    fun episodePlaysFromItsDetailsAndShowsInTheMiniPlayerAndTheFullPlayer() {
        val activity = circuitNotes()
        // The feed's last episode: the stub's tones are short and may play out, with nothing after it.
        tapItem(activity, R.id.podcast_show_recycler, "The first episode")
        assertEquals(R.id.podcast_episode_details, currentDestination(activity))
        // The details screen shows the episode's title and its date in this format.
        assertEquals("The first episode", screen(activity).findViewById<TextView>(R.id.podcast_episode_title).text.toString())
        assertEquals("Feb 16, 2024", screen(activity).findViewById<TextView>(R.id.podcast_date).text.toString())

        click(screen(activity).findViewById(R.id.media_button))
        // The button follows the player: pause while the episode plays, the player's play icon once the short tone is over
        val player = setOf(R.drawable.podcast_ic_pause_button_36dp, R.drawable.podcast_ic_play_button_36dp)
        // createdFromResId tells which icon resource the button shows now, and either play state
        // passes.
        until { shadowOf(screen(activity).findViewById<ImageView>(R.id.media_button).drawable).createdFromResId in player }
        // The session's metadata proves the service picked up the episode, not just the screen.
        until { host.controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) == "The first episode" }
        assertTrue(host.controller.playbackState!!.state != PlaybackStateCompat.STATE_NONE)
        val mini = activity.findViewById<View>(R.id.bottom_player_container)
        until { mini.visibility == View.VISIBLE }

        click(mini)
        // Tapping the mini player opens the full player, which hides the bottom navigation.
        assertEquals(R.id.podcast_episode_player, currentDestination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_view).visibility)
        until { "The first episode" in listTexts(activity, R.id.pager) }
    }

    @Test
    fun discoverSearchOpensSearchResultsForTheQuery() {
        val activity = discover()
        // Passing true submits the query, which navigates to the search results and carries the
        // text over.
        activity.findViewById<SearchView>(R.id.discover_search).setQuery("garden", true)
        MediaHost.idle()
        assertEquals(R.id.podcast_search, currentDestination(activity))
        assertEquals("garden", screen(activity).findViewById<SearchView>(R.id.discover_search).query.toString())
        until { "Garden Hour" in listTexts(activity, R.id.search_recycler) }
    }

    @Test
    fun discoverGenreAndViewAllOpenTheirLists() {
        val activity = discover()
        layOut(activity.findViewById(R.id.discover_items_recycler))
        val genres = activity.findViewById<RecyclerView>(R.id.genre_podcasts_recycler)
        // The position is taken from genreMediaItems, so the test assumes the genre row lists the
        // genres in that order.
        val technology = TimeFormatter.genreMediaItems().indexOf("Technology")
        genres.scrollToPosition(technology)
        layOut(genres)
        click(genres.findViewHolderForAdapterPosition(technology)!!.itemView)
        assertEquals(R.id.podcast_genre, currentDestination(activity))
        until { listTexts(activity, R.id.podcast_genre_recycler).containsAll(listOf("Circuit Notes", "Tech Tonight")) }

        // Back returns to discover, where the popular row's view-all label is checked before it is
        // used.
        activity.onBackPressed()
        MediaHost.idle()
        assertEquals(activity.getString(R.string.podcast_view_all), activity.findViewById<TextView>(R.id.popular_view_all).text.toString())
        click(activity.findViewById(R.id.popular_view_all))
        assertEquals(R.id.podcast_popular_all, currentDestination(activity))
        until { listTexts(activity, R.id.podcasts_popular_all_recycler).containsAll(listOf("Circuit Notes", "Morning Wire", "Garden Hour")) }
    }

    @Test
    fun newsCustomizationPutsTheNewsTabFirstWithTheNews() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // The customization is read from the application's metadata, so it has to be installed
        // before open().
        info.metaData = (info.metaData ?: Bundle()).apply { putString("com.garvolor.casts.customization", "news") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = info })
        val activity = open()
        assertEquals(R.id.podcast_news, currentDestination(activity))
        // With the news customization the bottom navigation has three tabs, and news is the start
        // destination.
        assertEquals(3, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())
        until { listTexts(activity, R.id.home_podcasts_recycler).containsAll(listOf("Morning Wire", "Tech Tonight", "Circuit Notes")) }
    }

    @Test
    fun settingsItemsOpenTheirPagesShareRateAndSendFeedback() {
        val activity = open()
        tap(activity, R.id.podcast_navigation_settings)
        assertEquals(R.id.podcast_settings, currentDestination(activity))
        val settings = settings(activity)
        fun item(key: String) = settings.findPreference<Preference>(key)!!
        // This local tapItem hides the outer one. It returns whatever activity the preference
        // started, or null.
        fun tapItem(key: String): Intent? {
            item(key).performClick()
            MediaHost.idle()
            return shadowOf(activity).nextStartedActivity
        }

        // Each pair maps a preference key to the string resource of the URL its page must load.
        for ((key, url) in listOf("pref_faq" to R.string.faq_url, "pref_tos_pp" to R.string.tos_url)) {
            val page = tapItem(key)!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(activity.getString(url), page.getStringExtra(WebViewActivity.EXTRA_URL))
        }

        val chooser = tapItem("pref_share_app")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share item wraps its send intent in a chooser, and the text must mention the app's
        // package.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.packageName))

        // No Play Store here: Play Core offers no review, so the rate item stays off.
        assertFalse(item("pref_rate_app").isEnabled)

        assertEquals("Version 1.0", item("pref_app_version").title.toString())
        assertEquals(OssLicensesMenuActivity::class.java.name, tapItem("pref_app_version")!!.component!!.className)

        // Feedback opens a dialog fragment instead of an activity, so nothing is started.
        assertEquals(null, tapItem("pref_feedback"))
        val dialog = (settings.childFragmentManager.findFragmentByTag("feedback_input") as DialogFragment).dialog as AlertDialog
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // OK stays disabled while the body is empty and turns on once text is typed.
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.input_body)!!.setText("Great app")
        assertTrue(ok.isEnabled)
        click(ok)
        val mail = shadowOf(activity).nextStartedActivity!!
        // The mail intent goes to exactly one address, taken from the feedback_email string.
        assertEquals(activity.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Great app"))
    }

    @Test
    fun feedbackTypedAfterARotationIsSent() {
        // The controller is kept so the activity can be recreated in place.
        val controller = Robolectric.buildActivity(CustomContentActivity::class.java).setup()
        MediaHost.idle()
        tap(controller.get(), R.id.podcast_navigation_settings)
        settings(controller.get()).findPreference<Preference>("pref_feedback")!!.performClick()
        MediaHost.idle()
        // recreate destroys and rebuilds the activity as a rotation does. The dialog fragment is
        // restored under its "feedback_input" tag and must still send what is typed into it.
        controller.recreate()
        MediaHost.idle()
        tap(controller.get(), R.id.podcast_navigation_settings)
        val dialog = (settings(controller.get()).childFragmentManager.findFragmentByTag("feedback_input") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.input_body)!!.setText("Great app")
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(shadowOf(controller.get()).nextStartedActivity!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Great app"))
    }
}
