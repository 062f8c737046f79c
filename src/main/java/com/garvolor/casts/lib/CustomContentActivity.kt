/*
 * Hosts a podcast screen whose bottom-navigation menu and navigation graphs are chosen from a
 * customization string in the app's manifest metadata. On a fresh start it builds the tabs and
 * then applies intent extras for a starting tab or a media item. After a restore, the tabs are
 * rebuilt from onRestoreInstanceState instead. The active NavController sits in a LiveData that
 * the player, tab and back-arrow observers read, so they act on the tab currently shown. The
 * companion builds the launch intents that carry those extras.
 */
package com.garvolor.casts.lib

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import navigation.NavigationSetup
import com.garvolor.casts.lib.util.ViewModelFactories
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belmerix.launcher3.util.FirebaseRequestsActivity

class CustomContentActivity : FirebaseRequestsActivity() {
    private var castContext: CastContext? = null
    /**
     * Read once, on first use. The menu and the graph list both come from this value, so they stay
     * matched.
     */
    private val customMeta by lazy { this.getCustomMetadata() }

    /**
     * Any exception during the lookup yields null, which falls through to the default menu and
     * graphs.
     */
    private fun getCustomMetadata(): String? {
        return try {
            this.applicationContext
                ?.packageManager
                ?.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
                ?.metaData
                ?.getString("com.garvolor.casts.customization")
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("DefaultLocale")
    private fun getGraphIds(custom: String?): List<Int> = when(custom) {
        "news" -> listOf(
            R.navigation.podcast_navigation_news,
            R.navigation.podcast_navigation_home,
            R.navigation.podcast_navigation_discover
        )
        "podcasts-home" -> listOf(
            R.navigation.podcast_navigation_home,
            R.navigation.podcast_navigation_discover
        )
        else -> listOf(
            R.navigation.podcast_navigation_home,
            R.navigation.podcast_navigation_discover,
            R.navigation.podcast_navigation_settings
        )
    }

    private fun getNavMenu(custom: String?): Int = when(custom) {
        "news" -> R.menu.podcasts_bottom_nav_menu_news
        "podcasts-home"  -> R.menu.podcasts_bottom_nav_menu_launcher
        else -> R.menu.podcasts_bottom_nav_menu
    }


    /**
     * Set only by setupNavigationComponents; until then the observers and onSupportNavigateUp do
     * nothing.
     */
    private var currentNavController: LiveData<NavController>? = null

    private fun handleIntentExtras() {
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.nav_view)
        // A missing extra yields -1, and a missing intent yields null; neither matches a
        // destination constant, so no tab is selected.
        val id = intent?.getIntExtra(EXTRAS_DESTINATION, -1)
        val bottomNavDestination: Int? = when(id) {
            DESTINATION_HOME -> R.id.podcast_navigation_home
            DESTINATION_NEWS -> R.id.podcast_navigation_news
            DESTINATION_DISCOVER -> R.id.podcast_navigation_discover
            else -> null
        }
        if (bottomNavDestination != null && bottomNavigationView.selectedItemId != bottomNavDestination) {
            // Switches tabs by clicking the item's view; if no view with that id is found, nothing
            // happens.
            bottomNavigationView.findViewById<View?>(bottomNavDestination)?.performClick()
        }
        val mediaId = intent?.getStringExtra(EXTRAS_MEDIA_ID)
        if (mediaId != null) {
            viewModel.goToMediaItem(mediaId)
        }
    }

    private fun setupNavigationComponents() {
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.nav_view)
        bottomNavigationView.inflateMenu(this.getNavMenu(this.customMeta))
        val graphIds = this.getGraphIds(this.customMeta)
        graphIds.toString()
        // Setup the bottom navigation view with a list of navigation graphs
        val controller = NavigationSetup.setupWithGraphs(
            bottomNavigationView = bottomNavigationView,
            navGraphIds = graphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment,
            intent = intent
        )
        // Each controller the LiveData emits gets two destination listeners. One hides the bottom
        // bar on the episode player and shows it elsewhere. The other tells the view model to hide
        // the bottom player for that same destination.
        controller.observe(
            this,
            Observer { currentNavController ->
                currentNavController?.addOnDestinationChangedListener { _, destination, _ ->
                    val hideBottomNav = destination.id == R.id.podcast_episode_player
                    if (hideBottomNav && bottomNavigationView.visibility != View.GONE) {
                        bottomNavigationView.visibility = View.GONE
                    } else if (!hideBottomNav && bottomNavigationView.visibility != View.VISIBLE) {
                        bottomNavigationView.visibility = View.VISIBLE
                    }
                }
                currentNavController?.addOnDestinationChangedListener { controller, _, _ ->
                    viewModel.hideBottomPlayer(controller.currentDestination?.id == R.id.podcast_episode_player)
                }
            }

        )

        currentNavController = controller
    }

    private val viewModel: MainActivityViewModel by viewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(applicationContext)
    }
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.podcast_activity_cobalt_casts_main)
        onEvent(EVENT_OPEN)
        // When saved state exists, setup runs in onRestoreInstanceState and the extras are not
        // reapplied, so recreation does not jump back to the requested tab or media item.
        if (savedInstanceState == null) {
            setupNavigationComponents()
            handleIntentExtras()
        }

        castContext = CastContext.getSharedInstance(this)
        // Hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Open the player screen when requested, unless it is already shown
        viewModel.navigateToPlayer.observe(this, Observer { mediaId ->
            currentNavController?.value?.currentDestination?.id
            mediaId?.getContentIfNotHandled()?.let {
                // The event has already been taken at this point, so a request made while the
                // player is showing is simply dropped.
                if (currentNavController?.value?.currentDestination?.id == R.id.podcast_episode_player) return@Observer
                currentNavController?.value.toString()
                // The player slides up on entry and down when popped. Single-top keeps a second
                // player from stacking when it is already on top.
                val options = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_up)
                    .setPopExitAnim(R.anim.slide_out_down)
                    .setLaunchSingleTop(true)
                    .build()
                currentNavController?.value?.navigate(R.id.podcast_episode_player, null, options)
            }
        })

        // Observe Navigate to Tab and change the bottom nav
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.nav_view)
        val navigateToTabObserver = TabSelectionObserver(bottomNavigationView)
        viewModel.navigateToTab.observe(this, navigateToTabObserver)

        // Observe Back Arrow and go back if the user is on the given destination
        viewModel.backArrowPressed.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                // Back runs only when the current destination equals the id carried by the event,
                // so a request raised for another screen is discarded.
                if (currentNavController?.value?.currentDestination?.id != it) return@Observer
                onBackPressed()
            }
        })

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rebuilds the tabs after recreation, because onCreate skipped setup when saved state was
        // present.
        setupNavigationComponents()
    }

    // Resume the media controller connection
    override fun onResume() {
        super.onResume()
        viewModel.resumeConnection()
    }

    // For nav controller up navigation
    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no controller exists yet or navigateUp cannot go further.
        return currentNavController?.value?.navigateUp() ?: false
    }

    companion object {
        /**
         * Only these three values are mapped by handleIntentExtras; any other number selects no
         * tab.
         */
        const val DESTINATION_HOME = 1
        const val DESTINATION_DISCOVER = 2
        const val DESTINATION_NEWS = 3

        const val EXTRAS_DESTINATION = "EXTRAS_DESTINATION"
        const val EXTRAS_MEDIA_ID = "EXTRAS_MEDIA_ID"

        const val EVENT_OPEN = "cobalt_podcasts_open"

        /**
         * A null destination leaves the extra out, so the activity opens on its default tab.
         */
        fun startWithDestination(
            context: Context,
            destination: Int?
        ) {
            val intent = Intent(context, CustomContentActivity::class.java)
            destination?.let { intent.putExtra(EXTRAS_DESTINATION, it) }
            context.startActivity(intent)
        }

        /**
         * Either extra may be left out; a media id without a destination opens the item from the
         * default tab.
         */
        fun startWithMediaId(
            context: Context,
            mediaItemId: String?,
            destination: Int? = null,
        ) {
            val intent = Intent(context, CustomContentActivity::class.java)
            mediaItemId?.let { intent.putExtra(EXTRAS_MEDIA_ID, it) }
            destination?.let { intent.putExtra(EXTRAS_DESTINATION, it) }
            context.startActivity(intent)
        }
    }
}
