// Stub of the top-stories feed host (api.feedhost.example) and of the games API (api.games.example), which
// can't be had here: one server on 127.0.0.5, HTTPS on 443 and plain HTTP on 80 (the app asks for the topics
// over http://). It serves from stubs/stubserver/feedhost.json the topics and, per topic, an RSS 2.0 feed of
// that topic's stories with a one-colour image per story; and from stubs/stubserver/games.json the games, a
// one-colour icon per game and a small page per game to play. The host names reach it through
// -Djdk.net.hosts.file=stubs/hosts; its key store is the one the build makes.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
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

object NewsGamesBackend {
    private val ADDRESS: InetAddress = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 5))
    private var started = false

    /** Starts the servers once; a server already on a port (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (started) return
        started = true
        val handler = Handler(
            JsonParser.parseString(File(System.getProperty("feedhost.backend.data", "stubs/stubserver/feedhost.json")).readText()).asJsonObject,
            JsonParser.parseString(File(System.getProperty("games.backend.data", "stubs/stubserver/games.json")).readText()).asJsonObject
        )
        val ssl = stubSslContext()
        val executor = Executors.newCachedThreadPool { r -> Thread(r, "news-games-backend").apply { isDaemon = true } }
        try {
            HttpsServer.create(InetSocketAddress(ADDRESS, 443), 16).apply { httpsConfigurator = HttpsConfigurator(ssl) }
        } catch (e: BindException) {
            null
        }?.serve(handler, "https", executor)
        try {
            HttpServer.create(InetSocketAddress(ADDRESS, 80), 16)
        } catch (e: BindException) {
            null
        }?.serve(handler, "http", executor)
    }

    private fun HttpServer.serve(handler: Handler, scheme: String, pool: java.util.concurrent.Executor) {
        executor = pool
        createContext("/") { exchange -> try { handler.handle(exchange, scheme) } finally { exchange.close() } }
        start()
    }

    private class Handler(feeds: JsonObject, games: JsonObject) {
        private val topics = feeds.getAsJsonArray("topics").map { it.asString }
        private val stories = feeds.getAsJsonArray("stories").map { it.asJsonObject }
        private val games = games.getAsJsonArray("games").map { it.asJsonObject }

        fun handle(exchange: HttpExchange, scheme: String) {
            val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(":")
            val base = "https://$host"
            val path = exchange.requestURI.path.trim('/').split("/")
            val query = params(exchange.requestURI.rawQuery)
            when {
                host == "api.feedhost.example" && path == listOf("v1", "topics") ->
                    // One string of comma-separated topics in a JSON array: the form the app's topics reader cuts up.
                    send(exchange, 200, "application/json", JsonObject().apply {
                        add("topics", JsonArray().apply { add(topics.joinToString(",")) })
                    }.toString().toByteArray())
                host == "api.feedhost.example" && path == listOf("v1", "news", "top") && query["res"] == "xml" -> {
                    val topic = query["topic"]
                    if (topic !in topics) send(exchange, 404, "text/plain", ByteArray(0))
                    else send(exchange, 200, "application/rss+xml", rss(topic!!, stories.filter { it.str("topic") == topic }, base).toByteArray())
                }
                host == "api.feedhost.example" && path.size == 3 && path[0] == "v1" && path[1] == "images" ->
                    send(exchange, 200, "image/png", image(path[2].removeSuffix(".png").hashCode()))
                host == "api.games.example" && scheme == "https" && path == listOf("v1", "games") ->
                    send(exchange, 200, "application/json", JsonObject().apply {
                        add("games", JsonArray().apply { games.forEach { add(game(it, base)) } })
                    }.toString().toByteArray())
                host == "api.games.example" && path.size == 3 && path[0] == "v1" && path[1] == "icons" ->
                    send(exchange, 200, "image/png", image(path[2].removeSuffix(".png").hashCode()))
                host == "api.games.example" && path.size == 2 && path[0] == "play" ->
                    games.find { it.str("id") == path[1] }?.let {
                        send(exchange, 200, "text/html", "<html><body><h1>${xml(it.str("name"))}</h1></body></html>".toByteArray())
                    } ?: send(exchange, 404, "text/plain", ByteArray(0))
                else -> send(exchange, 404, "text/plain", ByteArray(0))
            }
        }

        private fun game(g: JsonObject, base: String) = JsonObject().apply {
            listOf("id", "name", "description", "category").forEach { addProperty(it, g.str(it)) }
            addProperty("ranking", g.get("ranking").asDouble)
            addProperty("icon", "$base/v1/icons/${g.str("id")}.png")
            addProperty("url", "$base/play/${g.str("id")}")
        }

        /**
         * Each item's enclosure gives length 0, and every image is a one-colour PNG made on
         * request; RSS 2.0 expects an enclosure's length in bytes.
         */
        private fun rss(topic: String, items: List<JsonObject>, base: String): String {
            val entries = items.joinToString("\n") {
                """<item><title>${xml(it.str("title"))}</title><link>${xml(it.str("link"))}</link><guid>${xml(it.str("link"))}</guid>""" +
                    """<pubDate>${it.str("pubDate")}</pubDate><description>${xml(it.str("description"))}</description>""" +
                    """<source url="${xml(it.str("link"))}">${xml(it.str("source"))}</source>""" +
                    """<enclosure url="$base/v1/images/${it.str("id")}.png" type="image/png" length="0"/></item>"""
            }
            return """<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0"><channel>
<title>Top stories: ${xml(topic)}</title><link>$base/v1/news/top?res=xml&amp;topic=${xml(topic)}</link><description>Top stories about ${xml(topic)}</description>
$entries
</channel></rss>"""
        }

        /** A 64-pixel square PNG filled with one colour that the seed picks. */
        private fun image(seed: Int): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = java.awt.Color.HSBtoRGB((Math.floorMod(seed, 12)) / 12f, 0.5f, 0.7f)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        private fun params(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

        private fun xml(s: String?) = s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    }
}
