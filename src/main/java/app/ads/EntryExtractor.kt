package app.ads

import android.content.Context
import androidx.core.text.HtmlCompat
import com.rometools.rome.feed.synd.SyndEntry
import java.net.URI

/** The parts of a feed entry that a story shows: link, source, title, text and image. */
object EntryExtractor {

    fun link(entry: SyndEntry): String? = entry.link

    /** The entry's source feed title, else the host of its link. */
    fun source(entry: SyndEntry): String? =
        entry.source?.title ?: entry.link?.let { runCatching { URI(it).host }.getOrNull() }

    fun title(entry: SyndEntry): String? = entry.title

    /** The entry's description as plain text. */
    fun body(entry: SyndEntry): String? =
        entry.description?.value?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }

    /** The first image enclosure of the entry, or null. */
    fun image(entry: SyndEntry, context: Context): String? =
        entry.enclosures.firstOrNull { it.type?.startsWith("image/") == true }?.url
}
