package shared

import android.net.Uri

object UriExtensions {
    /** A null or blank string gives the empty Uri. */
    fun toUri(value: String?): Uri = if (value.isNullOrBlank()) Uri.EMPTY else Uri.parse(value)
}
