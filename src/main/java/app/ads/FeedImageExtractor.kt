/*
 * Derives display data from ROME feed entries. It trims a description down to readable text, picks
 * an image URL for an entry, and decides whether an entry is eligible by checking titles, links
 * and a host blacklist. findEntryImage tries several image sources in order: the Media RSS module,
 * the description HTML, the html content, foreign markup, the source image link, and finally a
 * base URL built from a string resource. Each candidate found is passed through unwrapImageUri.
 * The helper methods catch their own exceptions and return null, so a failing source simply falls
 * through to the next one.
 */
package app.ads

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.core.text.HtmlCompat

import com.rometools.modules.mediarss.MediaEntryModuleImpl
import com.rometools.modules.mediarss.types.MediaContent
import com.rometools.modules.mediarss.types.MediaGroup
import com.rometools.modules.mediarss.types.UrlReference
import com.rometools.rome.feed.module.Module
import com.rometools.rome.feed.synd.SyndContent
import com.rometools.rome.feed.synd.SyndEntry
import com.belmerix.news.lib.api.R

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import org.jdom2.Attribute
import org.jdom2.Content
import org.jdom2.Element
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object FeedImageExtractor {

    /**
     * An empty description is returned unchanged, and a parse error also returns the original. For
     * list-style HTML, the text of every link inside a list item is collected and the last one is
     * dropped. The first remaining text that does not contain the title is then returned. For
     * other HTML, the plain text has the source suffix removed, then a trailing "|" or "-". For
     * example, with source "CNN" and text "Bar report - CNN", the result is "Bar report". A result
     * containing the title becomes "". An empty title matches everything, so the result is always
     * "".
     */
    fun cleanDescription(title: String, description: String, source: String): String {
        if (!TextUtils.isEmpty(description)) {
            try {
                val doc: Document = Jsoup.parse(description)
                if (description.contains("<ol><li>")) {
                    val links: Elements? = doc.select("li a")
                    val list: MutableList<String>? = links?.eachText()
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            list.removeAt(list.size - 1)
                        }
                        for (str in list) {
                            val beautified: String = str.removeSuffix(source).trim().removeSuffix("|")
                                .removeSuffix("-").trim()
                            if (!beautified.contains(title)) {
                                return beautified
                            }
                        }
                    }
                } else {
                    val rawBeautifiedDesc: String = doc.text()
                    val beautifiedDesc: String = rawBeautifiedDesc.removeSuffix(source).trim()
                        .removeSuffix("|").removeSuffix("-").trim()

                    return if (beautifiedDesc.contains(title)) "" else beautifiedDesc

                }
            } catch (e: java.lang.Exception) {
                val message: String = "cleanDescription: error, " + e.message
                return description
            }
            // Reached when the list case finds no usable link text.
            return ""
        }
        return description
    }

    /**
     * Only the first content whose type is html (compared case-insensitively) is used. Its result
     * is returned even when null; later contents are not tried.
     */
    private fun extractHtmlContent(entry: SyndEntry): String? {
        val contents: List<SyndContent>? = entry.contents
        if (contents != null && contents.isNotEmpty()) {
            for (content in contents) {
                if ("html".equals(content.type, ignoreCase = true)) {
                    return resolveImageUrl(content.value, entry.link)
                }
            }
        }
        return null
    }

    /**
     * Resolves image markup in the description HTML against the entry link.
     */
    private fun extractDescriptionImage(entry: SyndEntry): String? {
        if (!TextUtils.isEmpty(entry.description?.value)) {
            return resolveImageUrl(entry.description?.value, entry.link)
        }
        return null
    }

    /**
     * Looks only at the direct children of each foreign markup element, scanning them last to
     * first. It returns the first "url" attribute ending in ".png" or ".jpg", matched
     * case-sensitively.
     */
    private fun extractForeignMarkupImage(entry: SyndEntry): String? {
        return try {
            val markups: List<Element>? = entry.foreignMarkup
            if (markups != null && markups.isNotEmpty()) {
                for (markup in markups) {
                    val contents: List<Content>? = markup.content
                    if (contents != null && contents.isNotEmpty()) {
                        var i: Int = contents.size - 1
                        while (i >= 0) {
                            val content: Content = contents[i]
                            if (content is Element) {
                                val attributes: List<Attribute>? = content.attributes
                                if (attributes != null && attributes.isNotEmpty()) {
                                    for (attr in attributes) {
                                        if ("url" == attr.name) {
                                            val value: String = attr.value
                                            if (value.endsWith(".png") || value.endsWith(".jpg")) {
                                                return value
                                            }
                                        }
                                    }
                                }
                            }
                            i--
                        }
                    }
                }
                return null
            }
            null
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * The feed URL is reduced by stripPathAndQuery before being passed to NewsSourceHelper with
     * the HTML. A null or empty imgSrc, or any exception, yields null.
     */
    private fun resolveImageUrl(imgSrc: String?, feedUrl: String?): String? {
        try {
            return if (imgSrc.isNullOrEmpty()) {
                null
            } else NewsSourceHelper.findImageUrl(
                NewsSourceHelper.parseHtml(
                    imgSrc,
                    stripPathAndQuery(feedUrl)
                )
            )
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    /**
     * Contents of the first media group are preferred. The module's top-level contents are used
     * only when the group contents are null, not when they are an empty array. The first content
     * whose medium is "image" and whose reference is a UrlReference wins.
     */
    private fun extractMediaRssImage(module: Module?): String? {
        var contents: Array<MediaContent>? = null
        try {
            if (module is MediaEntryModuleImpl) {
                val mediaGroups: Array<MediaGroup>? = module.mediaGroups
                if (mediaGroups != null && mediaGroups.isNotEmpty()) {
                    contents = mediaGroups[0].contents
                }
                if (contents == null) {
                    contents = module.mediaContents
                }
                if (contents != null) {
                    for (content in contents) {
                        if ("image" == content.medium && content.reference is UrlReference) {
                            return (content.reference as UrlReference).url.toString()
                        }
                    }
                }
            }
            return null
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    private fun stripPathAndQuery(urlString: String?): String? {
        return try {
            val uri: Uri = Uri.parse(urlString)
            uri.buildUpon().clearQuery().encodedPath(null)
                .toString()
        } catch (e: java.lang.Exception) {
            urlString
        }
    }

    /**
     * When there is no host or parsing fails, the whole input string is returned instead. A
     * blacklist lookup then compares the full URL.
     */
    private fun extractHost(urlString: String?): String? {
        return try {
            val uri: Uri = Uri.parse(urlString)
            val host: String? = uri.host
            if (host != null) {
                host
            } else {
                throw IllegalArgumentException("could not find host")
            }
        } catch (e: java.lang.Exception) {
            urlString
        }
    }

    private fun buildBaseImageUrl(context: Context, url: String?): String {
        return context.getString(R.string.base_image_url, url)
    }

    private fun unwrapImageUri(imageUrl: String): String {
        try {
            val uri = Uri.parse(
                URLDecoder.decode(
                    HtmlCompat.fromHtml(
                        imageUrl.toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString(), StandardCharsets.UTF_8.name()
                )
            )
            val imageUri: String? = uri.getQueryParameter("image_uri")
            return if (!imageUri.isNullOrEmpty()) imageUri else imageUrl
        } catch (e: java.lang.Exception) {
            return imageUrl
        }
    }

    fun findEntryImage(context: Context, entry: SyndEntry): String {
        // The Media RSS module is looked up by its namespace URI; a null module makes
        // extractMediaRssImage return null.
        val module: Module? = entry.getModule("http://search.yahoo.com/mrss/")
        val image: String? = extractMediaRssImage(module)
        return if (image != null) {
            unwrapImageUri(
                image
            )
        } else {
            var descriptionImage: String? = extractDescriptionImage(entry)
            if (descriptionImage != null) {
                unwrapImageUri(
                    descriptionImage
                )
            } else {
                var contentImage: String? = extractHtmlContent(entry)
                if (contentImage != null) {
                    unwrapImageUri(
                        contentImage
                    )
                } else {
                    var fallbackImage: String? = extractForeignMarkupImage(entry)
                    if (fallbackImage != null) {
                        unwrapImageUri(
                            fallbackImage
                        )
                    } else {
                        fallbackImage = entry.source?.image?.link
                        if (fallbackImage != null) {
                            // An empty source image link is skipped like a null one.
                            if (!fallbackImage.isEmpty()) {
                                return unwrapImageUri(
                                    fallbackImage
                                )
                            }
                        }
                        // Last resort: the entry's imageKey is formatted into the base_image_url
                        // string resource.
                        buildBaseImageUrl(
                            context,
                            FeedEntryHelper.imageKey(entry)
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates to isEligibleEntry using the entry's own title and link together with its source's
     * title and link.
     */
    fun isUnseenEntry(syndEntry: SyndEntry, hostBlacklist: Set<String?>? = null): Boolean {
        return isEligibleEntry(
            syndEntry.title,
            syndEntry.link,
            syndEntry.source?.title,
            syndEntry.source?.link,
            hostBlacklist
        )
    }

    /**
     * Returns true only if all of these hold: a non-empty title; a valid link whose host is not
     * blacklisted; a non-empty source title; and a valid source link whose host is not
     * blacklisted. A null blacklist skips both host checks.
     */
    fun isEligibleEntry(
        title: String?,
        link: String?,
        sourceTitle: String?,
        sourceLink: String?,
        hostBlacklist: Set<String?>?
    ): Boolean {
        if (title != null && !title.isEmpty() && link != null && !link.isEmpty() && URLUtil.isValidUrl(
                link
            )
        ) {
            if (hostBlacklist != null && hostBlacklist.contains(extractHost(link))) return false
            if (sourceTitle == null || sourceTitle.isEmpty() || sourceLink == null || sourceLink.isEmpty() || !URLUtil.isValidUrl(
                    sourceLink
                )
            ) return false
            return if (hostBlacklist != null && hostBlacklist.contains(extractHost(sourceLink))) false else true
        }
        return false
    }

}
