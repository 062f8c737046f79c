package common

import android.support.v4.media.MediaMetadataCompat

/**
 * A source's items, read whole and replaced whole.
 */
interface MediaSourceContract {
    fun getItems(): List<MediaMetadataCompat>
    /**
     * A null catalog may be ignored; AbstractMediaSource then keeps its current items.
     */
    fun setItems(catalog: List<MediaMetadataCompat>?)
}
