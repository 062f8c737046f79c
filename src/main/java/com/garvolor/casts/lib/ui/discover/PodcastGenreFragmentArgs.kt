/*
 * Reads the genre put under "selectedGenre" by DiscoverFragmentDirections.toGenre; an absent value
 * becomes an empty string.
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import androidx.navigation.NavArgs

data class PodcastGenreFragmentArgs(val selectedGenre: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PodcastGenreFragmentArgs(bundle.getString("selectedGenre").orEmpty())
    }
}
