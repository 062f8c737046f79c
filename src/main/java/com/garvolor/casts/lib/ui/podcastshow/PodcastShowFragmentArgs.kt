/*
 * Holds the podcast the show screen opens for, read from the bundle key selectedPodcast; a missing
 * value throws.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvolor.casts.lib.MediaItemData

data class PodcastShowFragmentArgs(val selectedPodcast: MediaItemData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PodcastShowFragmentArgs(bundle.getParcelable("selectedPodcast")!!)
    }
}
