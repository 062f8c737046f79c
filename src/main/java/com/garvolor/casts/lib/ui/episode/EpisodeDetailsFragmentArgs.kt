/*
 * Rebuilds the episode screen's arguments from a Bundle. The parcelable under "selectedEpisode"
 * must be present, because an absent one throws a NullPointerException.
 */
package com.garvolor.casts.lib.ui.episode

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvolor.casts.lib.MediaItemData

data class EpisodeDetailsFragmentArgs(val selectedEpisode: MediaItemData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EpisodeDetailsFragmentArgs(bundle.getParcelable("selectedEpisode")!!)
    }
}
