// Stub of the offers backend (api.offers.example), which can't be had here: an HTTPS server on this machine
// (127.0.0.6:443) that serves stubs/stubserver/offers.json as the market and app-offer clients read it: the
// market's categories, a category's CPA offers paged from a 1-based start (category 0: the featured ones),
// app offers paged by page number and size, one app offer by id or by name, and a one-colour square as each
// offer's icon, made on request. The host name reaches it through -Djdk.net.hosts.file=stubs/hosts; it uses
// the key store the build makes for the stub servers (-Dpodcasts.backend.keystore).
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

object OffersBackend {
    const val ADDRESS = "127.0.0.6"
    const val PORT = 443
    /** CPA offers per page. */
    const val PAGE_SIZE = 5
    private var server: HttpsServer? = null

    /** Starts the server once; a server already on the address (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val data = JsonParser.parseString(File(System.getProperty("offers.backend.data", "stubs/stubserver/offers.json")).readText()).asJsonObject
        val ssl = stubSslContext()
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "offers-backend").apply { isDaemon = true } }
                createContext("/") { exchange -> try { Handler(data).handle(exchange) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    private class Handler(data: JsonObject) {
        private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
        private val cpaOffers = data.getAsJsonArray("cpaOffers").map { it.asJsonObject }
        private val ataOffers = data.getAsJsonArray("ataOffers").map { it.asJsonObject }

        fun handle(exchange: HttpExchange) {
            val base = "https://" + exchange.requestHeaders.getFirst("Host")
            val path = exchange.requestURI.path.trim('/').split("/").map { URLDecoder.decode(it, "UTF-8") }
            val query = params(exchange.requestURI.rawQuery)
            fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
            when {
                path == listOf("cpa", "categories") -> json(exchange, JsonArray().apply {
                    categories.forEach { c -> add(c.deepCopy().apply { addProperty("count", inCategory(c.int("id")).size) }) }
                })
                path == listOf("cpa", "offers") -> {
                    val categoryId = int("categoryId", -1)
                    if (categoryId != 0 && categories.none { it.int("id") == categoryId }) return notFound(exchange)
                    val offers = inCategory(categoryId)
                    val start = int("startFrom", 0).coerceAtLeast(1)
                    val page = offers.drop(start - 1).take(PAGE_SIZE)
                    json(exchange, JsonObject().apply {
                        add("cpaOffers", JsonArray().apply { page.forEach { add(cpaOffer(it, base)) } })
                        addProperty("totalResults", offers.size)
                        addProperty("endResult", start - 1 + page.size)
                        addProperty("resultId", query["resultId"]?.takeIf { it.isNotEmpty() } ?: "cpa-$categoryId")
                    })
                }
                path == listOf("ata", "offers") -> {
                    val size = int("pageSize", 50).coerceIn(1, 100)
                    val number = int("page", 1).coerceAtLeast(1)
                    json(exchange, JsonObject().apply {
                        addProperty("resultId", "ata")
                        addProperty("pageSize", size)
                        addProperty("pageNumber", number)
                        addProperty("totalPages", (ataOffers.size + size - 1) / size)
                        addProperty("totalElements", ataOffers.size)
                        add("content", JsonArray().apply { ataOffers.drop((number - 1) * size).take(size).forEach { add(ataOffer(it, base)) } })
                    })
                }
                path.size == 3 && path[0] == "ata" && path[1] == "offers" -> offer(exchange, ataOffers.find { it.int("id").toString() == path[2] }, base)
                path.size == 4 && path[0] == "ata" && path[2] == "by-name" -> offer(exchange, ataOffers.find { it.get("name").asString == path[3] }, base)
                path.size == 2 && path[0] == "icons" -> send(exchange, 200, "image/png", icon(path[1].removeSuffix(".png").hashCode()))
                else -> notFound(exchange)
            }
        }

        /** A category's offers in their order; category 0 holds the featured ones. */
        private fun inCategory(id: Int) = cpaOffers
            .filter { o -> if (id == 0) o.get("featured").asBoolean else o.getAsJsonArray("categories").any { it.asInt == id } }
            .sortedBy { it.int("order") }

        private fun cpaOffer(o: JsonObject, base: String) = o.deepCopy().apply {
            remove("featured"); remove("categories")
            addProperty("icon", "$base/icons/${o.get("appId").asString}.png")
        }

        private fun ataOffer(o: JsonObject, base: String) = o.deepCopy().apply {
            addProperty("featuredImage", "$base/icons/${o.get("name").asString}.png")
        }

        private fun offer(exchange: HttpExchange, o: JsonObject?, base: String) =
            if (o == null) notFound(exchange)
            else json(exchange, JsonObject().apply { addProperty("resultId", "ata"); add("content", ataOffer(o, base)) })

        /** A 64-pixel square PNG filled with one colour that the seed picks. */
        private fun icon(seed: Int): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = java.awt.Color.HSBtoRGB(Math.floorMod(seed, 12) / 12f, 0.5f, 0.7f)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        private fun JsonObject.int(name: String) = get(name).asInt

        private fun params(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

        private fun notFound(exchange: HttpExchange) = send(exchange, 404, "text/plain", ByteArray(0))
    }
}
