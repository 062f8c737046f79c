package com.garvolor.casts.lib.ui.podcastshow

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.garvolor.casts.lib.MediaItemData

/** An action that opens the podcast show screen (or an episode's details) for one item. */
data class ShowPodcastDirection(
    private val action: Int,
    val item: MediaItemData,
    private val argName: String = "selectedPodcast"
) : NavDirections {
    override fun getActionId(): Int = action

    /**
     * argName must match the key the destination's args read: "selectedPodcast" for the show
     * screen, "selectedEpisode" for episode details.
     */
    override fun getArguments(): Bundle = bundleOf(argName to item)
}
