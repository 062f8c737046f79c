package app.ads

import android.net.Uri
import com.rometools.rome.feed.synd.SyndEntry

/** Names the publisher of a feed entry. */
object FeedEntryHelper {
    /** The host of the entry's source, else of its link: the key of the publisher's default picture. */
    fun imageKey(entry: SyndEntry): String? =
        (entry.source?.link ?: entry.link)?.let { Uri.parse(it).host }
}
