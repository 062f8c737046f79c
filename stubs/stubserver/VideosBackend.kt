// Stub of the video API (api.videos.example), which can't be had here: an HTTPS server on this machine that
// serves the videos of stubs/stubserver/videos.json as the app's VideosApi reads them: pages of videos with the
// count that remains, search by the words of a title, one video's info and its related videos (same channel
// first), one-colour thumbnails and a short WAV tone per video made on request. The host reaches it through
// -Djdk.net.hosts.file=stubs/hosts; it uses the key store the build makes with keytool (as PodcastBackend).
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

object VideosBackend {
    const val PAGE_SIZE = 5
    private var server: HttpsServer? = null

    /** Starts the server once on 127.0.0.8:443; a server already on the port is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val videos = JsonParser.parseString(File("stubs/stubserver/videos.json").readText()).asJsonObject
            .getAsJsonArray("videos").map { it.asJsonObject }
        val ssl = stubSslContext()
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.8"), 443), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "videos-backend").apply { isDaemon = true } }
                createContext("/") { exchange -> try { handle(exchange, videos) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    private fun handle(exchange: HttpExchange, videos: List<JsonObject>) {
        val base = "https://" + exchange.requestHeaders.getFirst("Host")
        val path = exchange.requestURI.path.trim('/').removePrefix("v1/")
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        fun list(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(video(it, base)) } }
        val byId = videos.find { it.str("id") == query["id"] }
        when {
            path == "videos" -> {
                val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val items = videos.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                json(exchange, JsonObject().apply {
                    addProperty("remaining", (videos.size - page * PAGE_SIZE).coerceAtLeast(0))
                    add("items", list(items))
                })
            }
            path == "search" -> {
                val words = query["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
                val found = videos.filter { v -> words.isNotEmpty() && words.all { it in v.str("title").orEmpty().lowercase().split(" ") } }
                json(exchange, JsonObject().apply { addProperty("success", true); add("videos", list(found)) })
            }
            path == "info" && byId != null ->
                json(exchange, JsonObject().apply { addProperty("success", true); add("videos", video(byId, base)) })
            path == "related" && byId != null -> {
                val others = videos.filter { it !== byId }.sortedBy { if (it.str("user") == byId.str("user")) 0 else 1 }
                json(exchange, JsonObject().apply { addProperty("success", true); add("videos", list(others.take(PAGE_SIZE))) })
            }
            path.startsWith("thumb/") -> send(exchange, 200, "image/png", thumbnail(path.hashCode()))
            path.startsWith("media/") -> videos.find { it.str("id") == path.removePrefix("media/").removeSuffix(".wav") }
                ?.let { send(exchange, 200, "audio/wav", wav(it.get("seconds").asInt, 330)) } ?: send(exchange, 404, "text/plain", ByteArray(0))
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun video(v: JsonObject, base: String) = JsonObject().apply {
        listOf("id", "provider", "title").forEach { addProperty(it, v.str(it)) }
        addProperty("description", "${v.str("title")} by ${v.str("user")}")
        addProperty("duration", v.get("seconds").asLong)
        addProperty("url", "$base/v1/media/${v.str("id")}.wav")
        add("image", JsonObject().apply { addProperty("width", 64); addProperty("height", 36); addProperty("link", "$base/v1/thumb/${v.str("id")}.png") })
        add("user", JsonObject().apply { addProperty("name", v.str("user")) })
    }

    /** A 64x36 PNG filled with one colour that the seed picks. */
    private fun thumbnail(seed: Int): ByteArray {
        val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        val rgb = java.awt.Color.HSBtoRGB((Math.floorMod(seed, 12)) / 12f, 0.5f, 0.7f)
        for (x in 0 until 64) for (y in 0 until 36) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
