/*
 * Describes an iterable set of media metadata that can be replaced, queried for a parent's
 * children, and observed through listeners.
 */
package com.garvolor.casts.mediaplayer.library

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import common.MediaSourceContract

interface MediaCatalog : Iterable<MediaMetadataCompat>, MediaSourceContract {
    var catalog: List<MediaMetadataCompat>
    fun loadChildren(parentMediaId: String, options: Bundle): List<MediaMetadataCompat>?
    fun addListener(listener: (Boolean) -> Unit): Boolean
}
