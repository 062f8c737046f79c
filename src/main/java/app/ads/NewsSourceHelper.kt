package app.ads

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** Reads a news item's HTML for its picture. */
object NewsSourceHelper {
    /** The HTML, with relative links resolved against [baseUri]. */
    fun parseHtml(html: String, baseUri: String?): Document = Jsoup.parse(html, baseUri.orEmpty())

    /** The absolute address of the document's first picture, or null. */
    fun findImageUrl(document: Document): String? =
        document.selectFirst("img[src]")?.absUrl("src")?.takeIf { it.isNotEmpty() }
}
