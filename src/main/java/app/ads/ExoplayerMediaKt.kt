/*
 * Converts MediaMetadataCompat records into ExoPlayer inputs: a MediaItem carrying the media URI
 * plus artist and album fields, a progressive MediaSource for one record, or a concatenated source
 * for a list. Also maps null or empty strings to Uri.EMPTY.
 */
package app.ads

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

private fun MediaMetadataCompat.toExoplayerMetadata() = MediaMetadata.Builder()
    .setArtist(getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
    .setAlbumTitle(getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
    .setAlbumArtist(getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST))
    .build()


/**
 * The media URI key must be set. Its string is parsed with toUri() and turned back into a string
 * before MediaItem.fromUri.
 */
fun MediaMetadataCompat.toExoplayerMediaItem() = MediaItem
        .fromUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toUri().toString())
        .buildUpon()
        .setMediaMetadata(toExoplayerMetadata())
        .build()

fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory) =
    ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toUri())

/**
 * Sources are appended in list order, so playback follows the list. An empty list gives an empty
 * concatenation.
 */
fun List<MediaMetadataCompat>.toMediaSource(dataSourceFactory: DataSource.Factory) =
    ConcatenatingMediaSource().apply {
        this@toMediaSource.forEach {
            addMediaSource(it.toMediaSource(dataSourceFactory))
        }
    }

/**
 * A null or empty string gives [Uri.EMPTY].
 */
fun String?.asUri(): Uri = if (isNullOrEmpty()) Uri.EMPTY else toUri()
