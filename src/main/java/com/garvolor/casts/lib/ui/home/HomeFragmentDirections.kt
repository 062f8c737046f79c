/*
 * Builds the home screen's navigation to a podcast's show screen, wrapping the chosen item with
 * action_show_podcast in a ShowPodcastDirection.
 */
package com.garvolor.casts.lib.ui.home

import androidx.navigation.NavDirections
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.podcastshow.ShowPodcastDirection

object HomeFragmentDirections {
    fun actionShowPodcast(selectedPodcast: MediaItemData): NavDirections =
        ShowPodcastDirection(R.id.action_show_podcast, selectedPodcast)
}
