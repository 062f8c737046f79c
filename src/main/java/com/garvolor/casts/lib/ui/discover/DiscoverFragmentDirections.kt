/*
 * Builds the Discover screen's navigation requests, with each function pairing a navigation action
 * id with the arguments its destination reads. Plain arguments go into a Bundle under fixed keys,
 * routes that carry a podcast use ShowPodcastDirection, and the popular list needs no arguments.
 */
package com.garvolor.casts.lib.ui.discover

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.podcastshow.ShowPodcastDirection

object DiscoverFragmentDirections {
    fun toSearchResults(query: String): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.to_search_results
        // The "query" key has to match the key the search-results destination reads from its
        // Bundle.
        override fun getArguments() = bundleOf("query" to query)
    }

    fun toPopularAll(): NavDirections = ActionOnlyNavDirections(R.id.to_popular_all)

    fun toPodcastDetails(selectedPodcast: MediaItemData): NavDirections =
        ShowPodcastDirection(R.id.to_podcast_details, selectedPodcast)

    fun toGenre(selectedGenre: String): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.to_genre
        override fun getArguments() = bundleOf("selectedGenre" to selectedGenre)
    }

    fun actionShowPodcastDetails(selectedPodcast: MediaItemData): NavDirections =
        ShowPodcastDirection(R.id.action_show_podcast_details, selectedPodcast)
}
