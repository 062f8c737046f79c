/*
 * Builds the news screen's move to a podcast's show screen through action_show_podcast, carrying
 * the selected item.
 */
package com.garvolor.casts.lib.ui.news

import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.podcastshow.ShowPodcastDirection

object NewsFragmentDirections {
    fun actionShowPodcast(selectedPodcast: MediaItemData) = ShowPodcastDirection(R.id.action_show_podcast, selectedPodcast)
}
