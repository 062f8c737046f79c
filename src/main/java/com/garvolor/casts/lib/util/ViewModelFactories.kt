/*
 * Creates each screen's ViewModel factory from a Context. Each factory gets the process-wide
 * PodcastServiceConnection and, where it needs them, the Application, a media id, a genre, an
 * episode or a podcast. Callers pass these factories to viewModels or activityViewModels
 * delegates, as the show screen does. Every method goes through provideServiceConnection, so all
 * the view models built this way share one service connection.
 */
package com.garvolor.casts.lib.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.ui.bottomplayer.BottomPlayerViewModel
import com.garvolor.casts.lib.ui.discover.DiscoverViewModel
import com.garvolor.casts.lib.ui.discover.GenreViewModel
import com.garvolor.casts.lib.ui.discover.PopularAllViewModel
import com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel
import com.garvolor.casts.lib.ui.home.HomeViewModel
import com.garvolor.casts.lib.ui.news.NewsViewModel
import com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel
import com.garvolor.casts.lib.ui.podcastshow.PodcastShowViewModel
import com.garvolor.casts.lib.ui.search.SearchViewModel
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastRepository

/** Builds the screens' view model factories, all on the one connection to the podcast service. */
object ViewModelFactories {
    /**
     * getInstance creates the connection only on its first call and returns that same connection
     * afterwards, so the component named here is fixed by that first call. The application context
     * keeps the connection from holding a screen's context.
     */
    private fun provideServiceConnection(context: Context): PodcastServiceConnection =
        PodcastServiceConnection.getInstance(
            context.applicationContext,
            ComponentName(context, "com.garvolor.casts.mediaplayer.PodcastService")
        )

    /**
     * The application context of a running app is its Application object, which several of these
     * factories take.
     */
    private fun app(context: Context) = context.applicationContext as Application

    fun provideMainActivityViewModelFactory(context: Context): MainActivityViewModel.Factory =
        MainActivityViewModel.Factory(provideServiceConnection(context))

    fun bottomPlayerFactory(context: Context) =
        BottomPlayerViewModel.Factory(app(context), provideServiceConnection(context))

    fun discoverFactory(context: Context, mediaId: String) =
        DiscoverViewModel.Factory(mediaId, provideServiceConnection(context))

    fun genreFactory(context: Context, mediaId: String, genre: String) =
        GenreViewModel.Factory(app(context), mediaId, provideServiceConnection(context), genre)

    fun homeFactory(context: Context, mediaId: String) =
        HomeViewModel.Factory(mediaId, provideServiceConnection(context))

    fun news(context: Context) = NewsViewModel.Factory(provideServiceConnection(context))

    fun forSearch(context: Context, mediaId: String) =
        SearchViewModel.Factory(mediaId, provideServiceConnection(context))

    /**
     * The episode is built into the factory, so each details screen gets a view model for its own
     * episode.
     */
    fun provideEpisodeDetailsViewModelFactory(context: Context, episode: MediaItemData) =
        EpisodeDetailsViewModel.Factory(app(context), episode, provideServiceConnection(context))

    fun providePodcastPlayerViewModelFactory(context: Context) =
        PodcastPlayerViewModel.Factory(app(context), provideServiceConnection(context))

    fun popularAllFactory(context: Context) = PopularAllViewModel.Factory(provideServiceConnection(context))

    /**
     * Also passes in the repository instance and the podcast that the screen shows.
     */
    fun podcastShowFactory(context: Context, podcast: MediaItemData) =
        PodcastShowViewModel.Factory(app(context), provideServiceConnection(context), PodcastRepository.getInstance(context), podcast)
}
