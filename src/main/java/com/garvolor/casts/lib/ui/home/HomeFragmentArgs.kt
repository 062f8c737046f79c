/*
 * Reads the home screen's mediaId from a Bundle and falls back to "__HOME__" both when built
 * without arguments and when the key yields null.
 */
package com.garvolor.casts.lib.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

/** The home destination's arguments (podcast_navigation_home). */
data class HomeFragmentArgs(val mediaId: String = "__HOME__") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs =
            HomeFragmentArgs(bundle.getString("mediaId") ?: "__HOME__")
    }
}
