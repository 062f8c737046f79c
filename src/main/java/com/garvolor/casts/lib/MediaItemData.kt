package com.garvolor.casts.lib

import android.net.Uri
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.garvolor.casts.lib.util.TimeFormatter
import com.garvolor.casts.lib.util.views.ArtworkSource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** One podcast, episode or browse node as the screens show it. */
@Parcelize
data class MediaItemData(
    val mediaId: String,
    val title: String,
    val subtitle: String,
    val albumArtUri: Uri?,
    val duration: Long,
    val pubDate: String?,
    val browsable: Boolean,
    var resourceId: Int,
    val mediaUri: Uri? = null,
    val hasBadge: Boolean = false,
    val summary: String? = null,
    val iconUri: Uri? = null,
    var notificationEnabled: Boolean? = null
) : Parcelable {
    // The podcast show header's state, filled in by its view model.
    @IgnoredOnParcel var followed: Boolean = false
    @IgnoredOnParcel var artist: String? = null
    @IgnoredOnParcel var artwork: ArtworkSource? = null
    @IgnoredOnParcel var paletteColor: Int? = null
    /**
     * None of these fields is parcelled; after a round trip they start again from their defaults,
     * with description back to summary.
     */
    @IgnoredOnParcel var description: String? = summary
    @IgnoredOnParcel var descriptionCollapsed: Boolean = true

    // What the bound layouts read.
    val episodeName: String get() = title
    val publishedDate: String? get() = pubDate
    val artworkUrl: Uri? get() = albumArtUri
    val updatedBadge: Boolean get() = hasBadge
    val artworkSource: ArtworkSource? get() = artwork
    val following: Boolean? get() = followed
    val foreground: Int? get() = paletteColor
    val expandedValue: Boolean get() = !descriptionCollapsed
    val shortDescription: String? get() = description
    val podcastNotificationOnOff: Boolean? get() = notificationEnabled
    /**
     * 0 when collapsed; null when expanded lets setCollapsibleMargin fall back to its 16 dp
     * default.
     */
    val collapsibleMargin: Int? get() = if (descriptionCollapsed) 0 else null
    val formattedDuration: String get() = TimeFormatter.formatDuration(duration)

    // The header state above, which equals() leaves out.
    private val headerState get() = listOf(followed, artist, artwork, paletteColor, description, descriptionCollapsed)

    /** True when the query is in the title or the subtitle, ignoring case. */
    fun matches(query: String): Boolean =
        title.contains(query, ignoreCase = true) || subtitle.contains(query, ignoreCase = true)

    companion object {
        /** Items are the same when their media ids are; contents compare every slot and the header state. */
        fun diffCallback() = object : DiffUtil.ItemCallback<MediaItemData>() {
            // Identity is the media id alone, so a changed title updates the same row rather than
            // replacing it.
            override fun areItemsTheSame(oldItem: MediaItemData, newItem: MediaItemData) = oldItem.mediaId == newItem.mediaId
            // Data class equality covers only the constructor slots, so the header vars are
            // compared separately, or a follow or colour change would not rebind.
            override fun areContentsTheSame(oldItem: MediaItemData, newItem: MediaItemData) =
                oldItem == newItem && oldItem.headerState == newItem.headerState
        }

        /** The same comparison over whole lists, for a row that shows a list of items. */
        val diffCallback = object : DiffUtil.ItemCallback<List<MediaItemData>>() {
            // The same ids in the same order; a reorder counts as a different item.
            override fun areItemsTheSame(oldItem: List<MediaItemData>, newItem: List<MediaItemData>) =
                oldItem.map { it.mediaId } == newItem.map { it.mediaId }
            // Compares with equals() only, which leaves each item's header state out.
            override fun areContentsTheSame(oldItem: List<MediaItemData>, newItem: List<MediaItemData>) = oldItem == newItem
        }
    }
}
