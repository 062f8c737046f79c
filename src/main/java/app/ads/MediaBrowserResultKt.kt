/*
 * Sends a browse result. On API 24 and later a null result is passed through as null; on older
 * versions it becomes an empty list.
 */
package app.ads

import android.os.Build
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

fun MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>.sendResultCompat(
    result: List<MediaBrowserCompat.MediaItem>?) {
    if (result == null) {
        if (Build.VERSION.SDK_INT >= 24)
            sendResult(null)
        else
            sendResult(emptyList())
    } else {
        sendResult(result)
    }
}
