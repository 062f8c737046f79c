// Stub of the podcast backend (api.podcasts.example), which can't be had here: an HTTPS server on this machine
// that serves the catalogue in stubs/stubserver/podcasts.json as the podcast API client reads it (popular,
// genres, search, podcasts by ids, news settings and news podcasts), one RSS feed per podcast, a short WAV
// tone per episode and a plain one-colour square as each podcast's artwork, made on request. The host name reaches it through -Djdk.net.hosts.file=stubs/hosts; its
// key store (-Dpodcasts.backend.keystore) and the client trust store are made at build time with keytool.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object PodcastBackend {
    const val PORT = 8443
    private var server: HttpsServer? = null

    /** Starts the server once; a server already on the port (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val catalogue = JsonParser.parseString(File(System.getProperty("podcasts.backend.data", "stubs/stubserver/podcasts.json")).readText()).asJsonObject
        val ssl = stubSslContext()
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "podcast-backend").apply { isDaemon = true } }
                createContext("/") { exchange -> try { Handler(catalogue).handle(exchange) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    private class Handler(catalogue: JsonObject) {
        private val podcasts = catalogue.getAsJsonArray("podcasts").map { it.asJsonObject }
        private val newsCategories = catalogue.getAsJsonArray("newsCategories").map { it.asString }

        fun handle(exchange: HttpExchange) {
            val base = "https://" + exchange.requestHeaders.getFirst("Host")
            val path = exchange.requestURI.path.trim('/').split("/")
            val query = params(exchange.requestURI.rawQuery)
            val limit = query["limit"]?.firstOrNull()?.toIntOrNull() ?: Int.MAX_VALUE
            fun list(items: List<JsonObject>) =
                json(exchange, JsonObject().apply { add("podcasts", JsonArray().apply { items.take(limit).forEach { add(podcast(it, base)) } }) })
            when {
                path == listOf("popular") -> list(podcasts.filter { it.int("popular") > 0 }.sortedBy { it.int("popular") })
                path.size == 2 && path[0] == "genres" -> list(podcasts.filter { it.str("genre").equals(path[1], ignoreCase = true) })
                path == listOf("search") -> {
                    val q = query["q"]?.firstOrNull().orEmpty()
                    list(podcasts.filter { p -> q.isNotBlank() && listOf("title", "subtitle", "description").any { p.str(it)?.contains(q, ignoreCase = true) == true } })
                }
                path == listOf("podcasts") -> {
                    val ids = query["id"].orEmpty().flatMap { it.split(",") }
                    list(podcasts.filter { it.str("id") in ids })
                }
                path == listOf("news", "podcasts") -> list(podcasts.filter { it.str("news") in query["category"].orEmpty() })
                path == listOf("news", "config") -> json(exchange, JsonObject().apply {
                    add("categories", Gson().toJsonTree(newsCategories))
                    add("podcastIds", Gson().toJsonTree(podcasts.filter { it.str("news") != null }.map { it.str("id") }))
                })
                path.size == 2 && path[0] == "feeds" -> podcasts.find { it.str("id") == path[1].removeSuffix(".rss") }
                    ?.let { send(exchange, 200, "application/rss+xml", rss(it, base).toByteArray()) } ?: send(exchange, 404, "text/plain", ByteArray(0))
                path.size == 2 && path[0] == "art" -> send(exchange, 200, "image/png", art(path[1].removeSuffix(".png").hashCode()))
                path.size == 3 && path[0] == "audio" -> {
                    val episode = podcasts.find { it.str("id") == path[1] }?.getAsJsonArray("episodes")?.toList()
                        ?.getOrNull(path[2].removeSuffix(".wav").toIntOrNull() ?: -1)?.asJsonObject
                    if (episode == null) send(exchange, 404, "text/plain", ByteArray(0)) else send(exchange, 200, "audio/wav", wav(episode.int("seconds"), 440))
                }
                else -> send(exchange, 404, "text/plain", ByteArray(0))
            }
        }

        private fun podcast(p: JsonObject, base: String) = JsonObject().apply {
            addProperty("id", p.get("id").asLong)
            listOf("title", "subtitle", "description", "updated").forEach { addProperty(it, p.str(it)) }
            addProperty("feed", "$base/feeds/${p.str("id")}.rss")
            addProperty("icon", "$base/art/${p.str("id")}.png")
        }

        private fun rss(p: JsonObject, base: String): String {
            val items = p.getAsJsonArray("episodes").mapIndexed { i, e ->
                val ep = e.asJsonObject
                val url = "$base/audio/${p.str("id")}/$i.wav"
                """<item><title>${xml(ep.str("title"))}</title><guid>$url</guid><pubDate>${ep.str("pubDate")}</pubDate>""" +
                    """<description>${xml(ep.str("title"))} from ${xml(p.str("title"))}</description>""" +
                    """<enclosure url="$url" type="audio/wav" length="${16000 * ep.int("seconds") + 44}"/>""" +
                    """<itunes:duration>${ep.int("seconds")}</itunes:duration></item>"""
            }.joinToString("\n")
            return """<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0" xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd"><channel>
<title>${xml(p.str("title"))}</title><link>$base/feeds/${p.str("id")}.rss</link><description>${xml(p.str("description"))}</description>
$items
</channel></rss>"""
        }

        /** A 64-pixel square PNG filled with one colour that the seed picks. */
        private fun art(seed: Int): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = java.awt.Color.HSBtoRGB((seed % 12) / 12f, 0.5f, 0.7f)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        private fun params(raw: String?): Map<String, List<String>> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

        private fun xml(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    }
}
