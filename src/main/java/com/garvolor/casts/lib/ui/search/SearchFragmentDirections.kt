/*
 * Builds the navigation action from search to a podcast's show screen, passing the podcast under
 * selectedPodcast.
 */
package com.garvolor.casts.lib.ui.search

import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.podcastshow.ShowPodcastDirection

object SearchFragmentDirections {
    fun actionShowPodcast(selectedPodcast: MediaItemData) = ShowPodcastDirection(R.id.action_show_podcast, selectedPodcast)
}
