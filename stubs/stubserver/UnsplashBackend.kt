// Stub of the Unsplash API (api.unsplash.com) and of the wallpaper CDN (cdn.wallpapers.example), which can't
// be had here: an HTTPS server on this machine (127.0.0.3:443) that serves the photos, collections, topics
// and users in stubs/stubserver/unsplash.json in the Unsplash API's JSON form: collections (all, featured,
// one by id, a collection's photos), a topic's photos (by id or slug), photos (random with collections and
// orientation filters, the download link), each list paged by page/per_page with X-Total and X-Per-Page
// headers; a request without a client id gets 401 as from Unsplash. The CDN serves the wallpaper catalogue (catalogue-v2.json) and each photo as a PNG of the photo's
// one colour, at its aspect ratio and the asked width (?w=). Host names reach it through
// -Djdk.net.hosts.file=stubs/hosts; it uses the key store that the build makes with keytool.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

object UnsplashBackend {
    const val ADDRESS = "127.0.0.3"
    const val PORT = 443
    const val API = "https://api.unsplash.com"
    const val CDN = "https://cdn.wallpapers.example"
    private var server: HttpsServer? = null

    /** Starts the server once; a server already on the address (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val data = JsonParser.parseString(File(System.getProperty("unsplash.backend.data", "stubs/stubserver/unsplash.json")).readText()).asJsonObject
        val ssl = stubSslContext()
        val handler = Handler(data)
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "unsplash-backend").apply { isDaemon = true } }
                createContext("/") { exchange -> try { handler.handle(exchange) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    private class Handler(data: JsonObject) {
        private val users = data.getAsJsonArray("users").map { it.asJsonObject }.associateBy { it.str("id") }
        private val photos = data.getAsJsonArray("photos").map { it.asJsonObject }
        private val collections = data.getAsJsonArray("collections").map { it.asJsonObject }
        private val topics = data.getAsJsonArray("topics").map { it.asJsonObject }

        fun handle(exchange: HttpExchange) {
            val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
            val path = exchange.requestURI.path.trim('/').split("/").filter { it.isNotEmpty() }
            val query = params(exchange.requestURI.rawQuery)
            if (host == "cdn.wallpapers.example") return cdn(exchange, path, query)
            val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
            // Only whether a client_id or a "Client-ID " header is present is checked, never the
            // key itself, whereas Unsplash rejects keys it does not know.
            if (query["client_id"].isNullOrBlank() && !auth.startsWith("Client-ID ")) {
                return json(exchange, JsonObject().apply { add("errors", JsonArray().apply { add("OAuth error: The access token is invalid") }) }, 401)
            }
            val collection = path.getOrNull(1)?.let { id -> collections.find { it.str("id") == id } }
            val topic = path.getOrNull(1)?.let { id -> topics.find { it.str("id") == id || it.str("slug") == id } }
            val photo = path.getOrNull(1)?.let { id -> photos.find { it.str("id") == id } }
            when {
                path == listOf("collections") -> page(exchange, query, collections) { collectionJson(it) }
                path == listOf("collections", "featured") -> page(exchange, query, collections.filter { it.get("featured").asBoolean }) { collectionJson(it) }
                path.size == 2 && path[0] == "collections" && collection != null -> json(exchange, collectionJson(collection))
                path.size == 3 && path[0] == "collections" && path[2] == "photos" && collection != null ->
                    page(exchange, query, oriented(inCollection(collection), query["orientation"])) { photoJson(it) }
                path.size == 3 && path[0] == "topics" && path[2] == "photos" && topic != null ->
                    page(exchange, query, oriented(inTopic(topic), query["orientation"])) { photoJson(it) }
                path == listOf("photos", "random") -> random(exchange, query)
                path.size == 3 && path[0] == "photos" && path[2] == "download" && photo != null ->
                    json(exchange, JsonObject().apply { addProperty("url", imageUrl(photo, photo.int("width"))) })
                else -> notFound(exchange)
            }
        }

        /** One random photo from those the filters leave; 404 when none is left. */
        private fun random(exchange: HttpExchange, query: Map<String, String>) {
            // Unsplash's random endpoint also takes count, which makes it answer with an array,
            // and query, username and topics filters; this stub ignores all of them and always
            // answers with one photo object.
            val collectionIds = query["collections"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            var pool = photos
            if (collectionIds.isNotEmpty()) pool = pool.filter { p -> p.getAsJsonArray("collections").any { it.asString in collectionIds } }
            pool = oriented(pool, query["orientation"])
            if (pool.isEmpty()) return notFound(exchange)
            json(exchange, photoJson(pool[Random.nextInt(pool.size)]))
        }

        private fun inCollection(c: JsonObject) = photos.filter { p -> p.getAsJsonArray("collections").any { it.asString == c.str("id") } }
        private fun inTopic(t: JsonObject) = photos.filter { p -> p.getAsJsonArray("topics").any { it.asString == t.str("slug") } }

        private fun oriented(list: List<JsonObject>, orientation: String?) = when (orientation) {
            "portrait" -> list.filter { it.int("height") > it.int("width") }
            "landscape" -> list.filter { it.int("width") > it.int("height") }
            "squarish" -> list.filter { it.int("width") == it.int("height") }
            else -> list
        }

        /** The asked page (from 1) of `per_page` items (default 10, at most 50), with the totals in headers. */
        private fun page(exchange: HttpExchange, query: Map<String, String>, items: List<JsonObject>, render: (JsonObject) -> JsonObject) {
            // per_page is capped at 50 here, while Unsplash caps it at 30.
            val perPage = (query["per_page"]?.toIntOrNull() ?: 10).coerceIn(1, 50)
            val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            // Unsplash also sends a Link header with the first, prev, next and last page URLs;
            // this stub sends only these two totals.
            exchange.responseHeaders.add("X-Total", items.size.toString())
            exchange.responseHeaders.add("X-Per-Page", perPage.toString())
            json(exchange, JsonArray().apply { items.drop((page - 1) * perPage).take(perPage).forEach { add(render(it)) } })
        }

        /**
         * The user object has only these few of Unsplash's user fields, without profile_image, bio
         * and the like.
         */
        private fun userJson(id: String?) = users[id]?.let { u ->
            JsonObject().apply {
                listOf("id", "username", "name", "portfolio_url").forEach { addProperty(it, u.str(it)) }
                add("links", JsonObject().apply {
                    addProperty("self", "$API/users/${u.str("username")}")
                    addProperty("html", "https://unsplash.com/@${u.str("username")}")
                    addProperty("photos", "$API/users/${u.str("username")}/photos")
                })
            }
        }

        /**
         * The photo has only a subset of Unsplash's photo fields (no likes, blur_hash or
         * updated_at, for instance), and alt_description just repeats description instead of being
         * separate text as on Unsplash.
         */
        private fun photoJson(p: JsonObject) = JsonObject().apply {
            val id = p.str("id")
            addProperty("id", id)
            addProperty("created_at", p.str("created_at"))
            addProperty("width", p.int("width"))
            addProperty("height", p.int("height"))
            addProperty("color", p.str("color"))
            addProperty("description", p.str("description"))
            addProperty("alt_description", p.str("description"))
            add("urls", JsonObject().apply {
                addProperty("raw", "$CDN/photos/$id.png")
                addProperty("full", imageUrl(p, p.int("width")))
                addProperty("regular", imageUrl(p, 1080))
                addProperty("small", imageUrl(p, 400))
                addProperty("thumb", imageUrl(p, 200))
            })
            add("links", JsonObject().apply {
                addProperty("self", "$API/photos/$id")
                addProperty("html", "https://unsplash.com/photos/$id")
                addProperty("download", "https://unsplash.com/photos/$id/download")
                addProperty("download_location", "$API/photos/$id/download")
            })
            add("user", userJson(p.str("user")))
        }

        private fun collectionJson(c: JsonObject) = JsonObject().apply {
            val inIt = inCollection(c)
            addProperty("id", c.int("id"))
            addProperty("title", c.str("title"))
            addProperty("description", c.str("description"))
            addProperty("published_at", c.str("published_at"))
            addProperty("total_photos", inIt.size)
            // private is always false here, whereas Unsplash reports each collection's own
            // setting.
            addProperty("private", false)
            add("cover_photo", inIt.firstOrNull()?.let { photoJson(it) })
            add("preview_photos", JsonArray().apply { inIt.take(4).forEach { add(photoJson(it)) } })
            add("user", userJson(c.str("user")))
            add("links", JsonObject().apply {
                addProperty("self", "$API/collections/${c.str("id")}")
                addProperty("photos", "$API/collections/${c.str("id")}/photos")
            })
        }

        private fun imageUrl(p: JsonObject, width: Int) = "$CDN/photos/${p.str("id")}.png?w=${minOf(width, p.int("width"))}"

        /** The CDN: the live-wallpaper catalogue, and each photo as a one-colour PNG. */
        private fun cdn(exchange: HttpExchange, path: List<String>, query: Map<String, String>) {
            val photo = if (path.size == 2 && path[0] == "photos") photos.find { it.str("id") == path[1].removeSuffix(".png") } else null
            when {
                path == listOf("catalogue-v2.json") -> json(exchange, catalogue())
                photo != null -> {
                    val width = (query["w"]?.toIntOrNull() ?: photo.int("width")).coerceIn(1, minOf(photo.int("width"), 2048))
                    val height = (width.toLong() * photo.int("height") / photo.int("width")).toInt().coerceAtLeast(1)
                    send(exchange, 200, "image/png", png(width, height, Integer.decode(photo.str("color"))))
                }
                else -> notFound(exchange)
            }
        }

        /** Every photo under "all", and those of each topic under the topic's slug where the catalogue has that key. */
        private fun catalogue() = JsonObject().apply {
            addProperty("serverBaseURL", CDN)
            addProperty("version", 2)
            fun set(p: JsonObject) = JsonObject().apply {
                addProperty("t", "photos/${p.str("id")}.png?w=200")
                addProperty("j", "photos/${p.str("id")}.png?w=1080")
            }
            add("liveWallpapers", JsonObject().apply {
                add("all", JsonArray().apply { photos.forEach { add(set(it)) } })
                topics.filter { it.str("slug") in CATALOGUE_KEYS }.forEach { t -> add(t.str("slug"), JsonArray().apply { inTopic(t).forEach { add(set(it)) } }) }
            })
        }

        private fun png(width: Int, height: Int, rgb: Int): ByteArray {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = java.awt.Color(rgb)
            g.fillRect(0, 0, width, height)
            g.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        private fun params(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

        private fun notFound(exchange: HttpExchange) =
            json(exchange, JsonObject().apply { add("errors", JsonArray().apply { add("Couldn't find resource") }) }, 404)

        private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

        companion object {
            private val CATALOGUE_KEYS = setOf("abstract", "bokeh", "universe", "food", "city", "animals", "ocean", "nature")
        }
    }
}
