/*
 * Holds the search query from the navigation bundle; a missing query becomes an empty string.
 */
package com.garvolor.casts.lib.ui.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(val query: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SearchFragmentArgs(bundle.getString("query").orEmpty())
    }
}
