// Stub of the article, sponsored-content and suggestion servers the search screen and the articles feed call
// (ads.example, news.example, adserver.sponsored.example, content.sponsored.example, suggestqueries.google.com),
// which can't be had here: one HTTPS server on 127.0.0.4:443 that answers each host from the articles in
// stubs/stubserver/articles.json. ads.example lists them by sort order ("new": newest first, "rpm": best earning
// first, none: the featured ones), 15 from the asked 1-based position; news.example serves one article by id or
// name as entities (also the breaking-weather articles of stubs/stubserver/weather.json, which the weather
// screen's news opens by id when one has no post URL), and a plain page per article; adserver.sponsored.example/redirect redirects to the article's
// URL; content.sponsored.example pages them as sponsored content from startFrom; suggestqueries.google.com
// answers a query with the headlines that start with it. Hosts reach it through -Djdk.net.hosts.file=stubs/hosts;
// the key store is the one the build makes with keytool (see PodcastBackend).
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

object ArticlesBackend {
    const val ADDRESS = "127.0.0.4"
    private const val PAGE = 15
    private const val SPONSORED_PAGE = 10
    private var server: HttpsServer? = null

    /** Each request served, as host + path and query, oldest first. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** Starts the server once; a server already on the address (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val data = JsonParser.parseString(File(System.getProperty("articles.backend.data", "stubs/stubserver/articles.json")).readText()).asJsonObject
        val articles = data.getAsJsonArray("articles").map { it.asJsonObject }
        val weather = JsonParser.parseString(File(System.getProperty("weather.backend.data", "stubs/stubserver/weather.json")).readText()).asJsonObject
            .getAsJsonArray("articles").map { it.asJsonObject }.map { w ->
                JsonObject().apply {
                    addProperty("uid", w.get("id").asString)
                    addProperty("headline", w.get("title").asString)
                    addProperty("description", w.get("description").asString)
                    addProperty("rpm", 0.0)
                }
            }
        val ssl = stubSslContext()
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getByName(ADDRESS), 443), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "articles-backend").apply { isDaemon = true } }
                createContext("/") { exchange -> try { handle(exchange, articles, weather) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    /** Stops the server, as when the device is offline or the servers are down. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange, articles: List<JsonObject>, weather: List<JsonObject>) {
        val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = exchange.requestURI.path.trim('/').split("/")
        val query = params(exchange.requestURI.rawQuery)
        fun q(name: String) = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
        requests.add(host + exchange.requestURI)
        when (host) {
            "ads.example" -> when {
                path == listOf("v1", "articles") -> {
                    val sorted = when (q("pageKey")) {
                        "new" -> articles.sortedByDescending { it.str("pubDate") }
                        "rpm" -> articles.sortedByDescending { it.get("rpm").asDouble }
                        else -> articles.filter { it.get("featured")?.asBoolean == true }
                    }
                    val start = (q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
                    val page = sorted.drop(start - 1).take(PAGE)
                    json(exchange, JsonObject().apply {
                        addProperty("resultId", "articles-${q("pageKey") ?: "featured"}")
                        addProperty("totalResults", sorted.size)
                        addProperty("startResult", start)
                        addProperty("endResult", start - 1 + page.size)
                        addProperty("validFor", 3600)
                        add("errors", JsonArray())
                        add("articles", JsonArray().apply { page.forEach { add(listItem(it)) } })
                    })
                }
                path.size == 2 && path[0] == "img" -> send(exchange, 200, "image/png", image(path[1].removeSuffix(".png").hashCode()))
                else -> notFound(exchange)
            }
            "news.example" -> {
                val article = when {
                    path.size == 3 && path[0] == "v1" && path[1] == "content" -> (articles + weather).find { it.str("uid") == path[2] }
                    path.size == 4 && path[0] == "v1" && path[1] == "content" && path[2] == "name" -> articles.find { it.str("name") == path[3] }
                    path.size == 2 && path[0] == "a" -> articles.find { it.str("name") == path[1] }
                    else -> null
                }
                when {
                    article == null -> notFound(exchange)
                    path[0] == "a" -> send(exchange, 200, "text/html", ("<html><body><h1>${article.str("headline")}</h1><p>" +
                        "${article.str("description")}</p></body></html>").toByteArray())
                    else -> json(exchange, JsonObject().apply {
                        addProperty("resultId", "content-${article.str("uid")}")
                        addProperty("validFor", 3600)
                        add("content", JsonObject().apply {
                            addProperty("id", article.str("uid")!!.toInt())
                            addProperty("name", article.str("name"))
                            addProperty("title", article.str("headline"))
                            addProperty("description", article.str("description"))
                            add("entities", article.get("entities") ?: JsonArray().apply {
                                add(JsonObject().apply { addProperty("type", "p"); addProperty("content", article.str("description")) })
                            })
                            addProperty("featuredImage", "https://ads.example/img/${article.str("uid")}.png")
                            add("metaData", JsonObject().apply { addProperty("erpm", article.get("rpm").asString) })
                        })
                    })
                }
            }
            "adserver.sponsored.example" -> {
                val url = q("url")
                if (path == listOf("redirect") && url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
                    exchange.responseHeaders.add("Location", url)
                    exchange.sendResponseHeaders(302, -1)
                } else {
                    notFound(exchange)
                }
            }
            "content.sponsored.example" -> if (path == listOf("v1", "sponsored-content")) {
                val start = (q("startFrom")?.toIntOrNull() ?: 0).coerceAtLeast(1)
                val page = articles.drop(start - 1).take(SPONSORED_PAGE)
                json(exchange, JsonObject().apply {
                    addProperty("resultId", q("resultId") ?: "sponsored-${q("deviceId").orEmpty().hashCode().toUInt()}")
                    addProperty("startResult", start)
                    addProperty("endResult", start - 1 + page.size)
                    addProperty("totalResults", articles.size)
                    addProperty("validFor", 3600)
                    add("errors", JsonArray())
                    add("articles", JsonArray().apply { page.forEach { add(sponsoredItem(it)) } })
                })
            } else notFound(exchange)
            "suggestqueries.google.com" -> if (path == listOf("complete", "search")) {
                val word = q("q").orEmpty()
                val matches = articles.mapNotNull { it.str("headline") }
                    .filter { word.isNotBlank() && it.startsWith(word, ignoreCase = true) }.take(10)
                json(exchange, JsonArray().apply { add(word); add(JsonArray().apply { matches.forEach { add(it) } }) })
            } else notFound(exchange)
            else -> notFound(exchange)
        }
    }

    /** An article as the article list carries it (ArticlesPage.Article). */
    private fun listItem(a: JsonObject) = JsonObject().apply {
        listOf("uid", "headline", "description", "target", "affiliate", "pubDate").forEach { addProperty(it, a.str(it)) }
        add("tags", a.get("tags"))
        addProperty("link", "https://news.example/a/${a.str("name")}")
        addProperty("image", "https://ads.example/img/${a.str("uid")}.png")
        addProperty("image_scaled", "https://ads.example/img/${a.str("uid")}-s.png")
        addProperty("icon", "https://ads.example/img/${a.str("affiliate")}.png")
        addProperty("rpm", a.get("rpm").asDouble)
    }

    /** An article as the sponsored feed carries it (SponsoredContentArticle). */
    private fun sponsoredItem(a: JsonObject) = JsonObject().apply {
        listOf("uid", "headline", "description", "target", "affiliate").forEach { addProperty(it, a.str(it)) }
        add("tags", a.get("tags"))
        addProperty("link", "https://news.example/a/${a.str("name")}")
        addProperty("image", "https://ads.example/img/${a.str("uid")}.png")
        addProperty("brand", a.str("affiliate"))
        addProperty("sponsored", true)
        addProperty("sponsoredBy", a.str("affiliate"))
        addProperty("cpc", a.get("rpm").asDouble / 1000)
    }

    /** A 64-pixel square PNG filled with one colour that the seed picks. */
    private fun image(seed: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = java.awt.Color.HSBtoRGB((Math.floorMod(seed, 12)) / 12f, 0.5f, 0.7f)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun params(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

    private fun notFound(exchange: HttpExchange) = send(exchange, 404, "text/plain", ByteArray(0))

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
