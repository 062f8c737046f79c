package com.garvolor.casts.lib.util.views

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener

/** An image to load into a view, with the listener that takes its palette once it is loaded. */
interface ArtworkSource {
    /**
     * May be "": the player passes an empty URL when the metadata has no icon URI.
     */
    fun url(): String

    fun listener(): RequestListener<Bitmap>?
}
