// Stub of the weather, weather-news and geolocation backends (api.skydata.example, content.example,
// api.geoservice.example), which can't be had here: one HTTPS server on this machine (127.0.0.2:443) that answers
// the three hosts from stubs/stubserver/weather.json. Weather is computed from the coordinates asked (temperature
// from latitude, conditions from the place, the hour and the day), hurricanes are filtered and their tracks, cones
// and bounds built from the data, news is paged with a plain page per article (its post URL), and cities are
// found by distance, by name prefix and by IP. The host names reach it through -Djdk.net.hosts.file=stubs/hosts;
// its key store is the one the build makes for the stub servers with keytool (StubTls.kt).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object WeatherBackend {
    const val ADDRESS = "127.0.0.2"
    const val PORT = 443
    private var server: HttpsServer? = null

    /** Starts the server once; a server already on the address (e.g. from another class loader) is kept. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val data = JsonParser.parseString(File(System.getProperty("weather.backend.data", "stubs/stubserver/weather.json")).readText()).asJsonObject
        val ssl = stubSslContext()
        server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 16).apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "weather-backend").apply { isDaemon = true } }
                val handler = Handler(data)
                createContext("/") { exchange -> try { handler.handle(exchange) } finally { exchange.close() } }
                start()
            }
        } catch (e: BindException) {
            null
        }
    }

    private class Handler(data: JsonObject) {
        private val cities = data.getAsJsonArray("cities").map { it.asJsonObject }
        private val ipLocations = data.getAsJsonObject("ipLocations")
        private val conditions = data.getAsJsonObject("conditions")
        private val articles = data.getAsJsonArray("articles").map { it.asJsonObject }
        private val hurricanes = data.getAsJsonArray("hurricanes").map { it.asJsonObject }

        fun handle(exchange: HttpExchange) {
            val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
            val path = exchange.requestURI.path.trim('/')
            val q = params(exchange.requestURI.rawQuery)
            fun num(name: String) = q[name]?.toDoubleOrNull()
            val body: JsonElement? = when ("$host/$path") {
                "api.skydata.example/v1/owm/weather/onecall" ->
                    num("lat")?.let { lat -> num("lon")?.let { lon -> oneCall(lat, lon, q["units"] == "metric") } }
                "api.skydata.example/v1/owm/weather/current" ->
                    num("lat")?.let { lat -> num("lon")?.let { lon -> current(lat, lon, q["units"] == "metric") } }
                "api.skydata.example/v1/hurricanes/latestData" ->
                    hurricaneData(q["filterIsActiveOnly"] == "true", q["minBirthYear"]?.toIntOrNull() ?: 0)
                "content.example/api/breakingweather" ->
                    breakingWeather(q["pageNo"]?.toIntOrNull() ?: 1, q["pageSize"]?.toIntOrNull() ?: 25)
                "api.geoservice.example/geocoding/v1/cities" ->
                    num("latitude")?.let { lat -> num("longitude")?.let { lon -> JsonArray().apply { nearby(lat, lon).forEach { add(city(it)) } } } }
                "api.geoservice.example/autocomplete/v1/cities" -> JsonArray().apply {
                    val prefix = q["prefix"].orEmpty().trim()
                    cities.filter { prefix.isNotEmpty() && it.str("name").startsWith(prefix, ignoreCase = true) }
                        .sortedByDescending { it.get("popSize").asLong }
                        .take(q["limit"]?.toIntOrNull() ?: 10).forEach { add(city(it)) }
                }
                "api.geoservice.example/geolocation/v1/iplocate" -> {
                    val ip = exchange.remoteAddress.address.hostAddress
                    val name = (ipLocations.get(ip) ?: ipLocations.get("*")).asString
                    city(cities.first { it.str("name") == name })
                }
                else -> if (host == "content.example" && path.startsWith("images/")) {
                    send(exchange, 200, "image/png", image(path.hashCode())); return
                } else if (host == "content.example" && path.startsWith("posts/")) {
                    val a = articles.find { it.get("id").asString == path.removePrefix("posts/") }
                    if (a != null) send(exchange, 200, "text/html", "<html><body><h1>${a.str("title")}</h1><p>${a.str("description")}</p></body></html>".toByteArray())
                    else send(exchange, 404, "text/plain", ByteArray(0))
                    return
                } else null
            }
            if (body == null) send(exchange, 404, "text/plain", ByteArray(0))
            else send(exchange, 200, "application/json", body.toString().toByteArray())
        }

        // ---- places ----

        private fun city(c: JsonObject) = JsonObject().apply {
            listOf("name", "area1Name", "countryName").forEach { addProperty(it, c.str(it)) }
            addProperty("latitude", c.get("lat").asDouble)
            addProperty("longitude", c.get("lon").asDouble)
            addProperty("popSize", c.get("popSize").asLong)
        }

        /** Great-circle distance in km. */
        private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 2 * 6371 * asin(sqrt(a))
        }

        /** The cities within 60 km, nearest first; the single nearest city when none is that close. */
        private fun nearby(lat: Double, lon: Double): List<JsonObject> {
            val sorted = cities.sortedBy { distance(lat, lon, it.get("lat").asDouble, it.get("lon").asDouble) }
            return sorted.filter { distance(lat, lon, it.get("lat").asDouble, it.get("lon").asDouble) <= 60 }.ifEmpty { sorted.take(1) }
        }

        // ---- weather ----

        /** Temperature in °F at the place and time: warmer nearer the equator, warmest mid-afternoon local time. */
        private fun temperature(lat: Double, lon: Double, time: Long): Double {
            val hour = localHour(lon, time)
            return 92 - 0.85 * abs(lat) + 4 * sin(Math.toRadians(lon * 3)) + 7 * sin((hour - 9) / 24.0 * 2 * PI)
        }

        private fun localHour(lon: Double, time: Long) = ((time / 3600.0 + offset(lon) / 3600.0) % 24 + 24) % 24

        /**
         * A whole-hour offset from longitude alone. For example, longitude -74 gives -74/15 =
         * -4.93, rounded to -5, which is -18000 seconds. Real time zones follow borders and
         * daylight saving, which this ignores.
         */
        private fun offset(lon: Double) = (lon / 15).roundToInt() * 3600

        /** The weather condition code at the place on the given day (local time). */
        private fun conditionCode(lat: Double, lon: Double, time: Long): String {
            val codes = conditions.keySet().toList()
            val day = floor((time + offset(lon)) / 86400.0).toLong()
            return codes[(abs((lat * 7 + lon * 3).toLong()) + day).mod(codes.size)]
        }

        private fun weather(code: String, lon: Double, time: Long) = JsonArray().apply {
            val c = conditions.getAsJsonArray(code)
            val hour = localHour(lon, time)
            add(JsonObject().apply {
                addProperty("id", code.toInt())
                addProperty("main", c[0].asString)
                addProperty("description", c[1].asString)
                addProperty("icon", c[2].asString + if (hour in 6.0..19.0) "d" else "n")
            })
        }

        private fun humidity(lat: Double, lon: Double) = 35 + abs((lat * 13 + lon * 7).roundToInt()) % 55

        private fun temp(f: Double, metric: Boolean) = round1(if (metric) (f - 32) * 5 / 9 else f)
        private fun speed(mph: Double, metric: Boolean) = round1(if (metric) mph * 0.44704 else mph)
        private fun round1(v: Double) = (v * 10).roundToInt() / 10.0

        private fun point(lat: Double, lon: Double, time: Long, metric: Boolean) = JsonObject().apply {
            val f = temperature(lat, lon, time)
            val code = conditionCode(lat, lon, time)
            addProperty("dt", time)
            addProperty("temp", temp(f, metric))
            addProperty("feels_like", temp(f - 2 + humidity(lat, lon) / 20.0, metric))
            addProperty("pressure", 1000 + humidity(lat, lon) / 2)
            addProperty("humidity", humidity(lat, lon))
            addProperty("clouds", if (code.startsWith("80")) (code.toInt() - 800) * 25 else 90)
            addProperty("uvi", round1(maxOf(0.0, 10 * cos(Math.toRadians(lat)) * sin((localHour(lon, time) - 6) / 12 * PI))))
            addProperty("visibility", 10000)
            addProperty("wind_speed", speed(5 + abs(lon) % 10, metric))
            addProperty("wind_deg", (abs(lat + lon) * 10).roundToInt() % 360)
            addProperty("pop", if (code.startsWith("80")) 0.0 else 0.8)
            add("weather", weather(code, lon, time))
        }

        private fun oneCall(lat: Double, lon: Double, metric: Boolean) = JsonObject().apply {
            val now = System.currentTimeMillis() / 1000
            val hourStart = now - now % 3600
            addProperty("lat", lat)
            addProperty("lon", lon)
            addProperty("timezone", "Etc/GMT" + (if (offset(lon) <= 0) "+" else "-") + abs(offset(lon) / 3600))
            addProperty("timezone_offset", offset(lon))
            add("current", point(lat, lon, now, metric))
            add("hourly", JsonArray().apply { for (h in 0 until 48) add(point(lat, lon, hourStart + h * 3600L, metric)) })
            add("daily", JsonArray().apply {
                val dayStart = now - (now + offset(lon)).mod(86400L)
                for (d in 0 until 8) {
                    val noon = dayStart + d * 86400L + 12 * 3600
                    val temps = (0 until 24).map { temperature(lat, lon, dayStart + d * 86400L + it * 3600L) }
                    add(JsonObject().apply {
                        addProperty("dt", noon)
                        // Sunrise and sunset are always six hours either side of local noon, at
                        // any latitude or season, unlike real daylight.
                        addProperty("sunrise", noon - 6 * 3600)
                        addProperty("sunset", noon + 6 * 3600)
                        add("temp", JsonObject().apply {
                            addProperty("day", temp(temperature(lat, lon, noon), metric))
                            addProperty("min", temp(temps.min(), metric))
                            addProperty("max", temp(temps.max(), metric))
                        })
                        addProperty("pressure", 1000 + humidity(lat, lon) / 2)
                        addProperty("humidity", humidity(lat, lon))
                        addProperty("wind_speed", speed(5 + abs(lon) % 10, metric))
                        add("weather", weather(conditionCode(lat, lon, noon), lon, noon))
                    })
                }
            })
        }

        private fun current(lat: Double, lon: Double, metric: Boolean) = JsonObject().apply {
            val now = System.currentTimeMillis() / 1000
            val p = point(lat, lon, now, metric)
            val place = nearby(lat, lon).first()
            add("coord", JsonObject().apply { addProperty("lon", lon); addProperty("lat", lat) })
            add("weather", p.get("weather"))
            addProperty("base", "stations")
            add("main", JsonObject().apply {
                addProperty("temp", p.get("temp").asDouble)
                addProperty("feels_like", p.get("feels_like").asDouble)
                addProperty("temp_min", temp(temperature(lat, lon, now) - 4, metric))
                addProperty("temp_max", temp(temperature(lat, lon, now) + 4, metric))
                addProperty("pressure", p.get("pressure").asDouble)
                addProperty("humidity", p.get("humidity").asDouble)
            })
            addProperty("visibility", 10000)
            add("wind", JsonObject().apply { addProperty("speed", p.get("wind_speed").asDouble); addProperty("deg", p.get("wind_deg").asDouble) })
            add("clouds", JsonObject().apply { addProperty("all", p.get("clouds").asDouble) })
            addProperty("dt", now)
            add("sys", JsonObject().apply { addProperty("country", place.str("countryName")) })
            addProperty("timezone", offset(lon))
            addProperty("id", abs(place.str("name").hashCode()))
            addProperty("name", place.str("name"))
            addProperty("cod", 200)
        }

        // ---- hurricanes ----

        private val timestampFormat = SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a", Locale.US)

        private fun hurricaneData(activeOnly: Boolean, minBirthYear: Int) = JsonObject().apply {
            val now = System.currentTimeMillis() / 1000
            val year = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            add("hurricanes", JsonArray().apply {
                hurricanes.filter { !activeOnly || it.get("isActive").asBoolean }
                    .filter { h -> year.apply { timeInMillis = (now - h.get("birthDaysAgo").asLong * 86400) * 1000 }.get(Calendar.YEAR) >= minBirthYear }
                    .forEach { add(hurricane(it, now)) }
            })
        }

        private fun hurricane(h: JsonObject, now: Long): JsonObject {
            val positions = h.getAsJsonArray("positions").map { it.asJsonObject }
            fun time(p: JsonObject) = now + p.get("hours").asLong * 3600
            fun data(p: JsonObject) = JsonObject().apply {
                val lat = p.get("lat").asDouble
                val lon = p.get("lon").asDouble
                val t = time(p)
                add("location", JsonObject().apply { addProperty("type", "Point"); add("coordinates", JsonArray().apply { add(lon); add(lat) }) })
                add("details", JsonObject().apply {
                    addProperty("basin", h.str("basin"))
                    addProperty("stormType", p.str("cat").take(1))
                    addProperty("stormCat", p.str("cat"))
                    addProperty("stormName", h.str("name"))
                    addProperty("stormShortName", h.str("name").substringAfterLast(' '))
                    addProperty("advisoryNumber", h.str("advisory"))
                    add("movement", JsonObject().apply {
                        addProperty("directionDEG", p.get("dirDeg").asDouble)
                        addProperty("direction", p.str("dir"))
                        addProperty("speedKTS", round1(p.get("speedMph").asDouble / 1.15078))
                        addProperty("speedKPH", round1(p.get("speedMph").asDouble * 1.60934))
                        addProperty("speedMPH", p.get("speedMph").asDouble)
                    })
                    addProperty("windSpeedKTS", round1(p.get("windMph").asDouble / 1.15078))
                    addProperty("windSpeedKPH", round1(p.get("windMph").asDouble * 1.60934))
                    addProperty("windSpeedMPH", p.get("windMph").asDouble)
                    addProperty("pressureMB", p.get("pressureMb").asDouble)
                    addProperty("pressureIN", round1(p.get("pressureMb").asDouble * 0.02953 * 10) / 10)
                })
                addProperty("timestamp", t)
                addProperty("dateTimeISO", iso(t))
                add("loc", JsonObject().apply { addProperty("long", lon); addProperty("lat", lat) })
            }
            val current = positions.minBy { abs(it.get("hours").asLong) }
            val winds = positions.map { it.get("windMph").asDouble }
            val strongest = positions.maxBy { it.get("windMph").asDouble }
            return JsonObject().apply {
                addProperty("id", h.str("id"))
                addProperty("name", h.str("name"))
                addProperty("lambdaFetchTimestamp", timestampFormat.format(Date(now * 1000)))
                addProperty("category", current.str("cat"))
                addProperty("birthTimestamp", timestampFormat.format(Date((now - h.get("birthDaysAgo").asLong * 86400) * 1000)))
                add("profile", JsonObject().apply {
                    addProperty("basinOrigin", h.str("basin"))
                    addProperty("basinCurrent", h.str("basin"))
                    add("basins", JsonArray().apply { add(h.str("basin")) })
                    addProperty("name", h.str("name"))
                    addProperty("year", Calendar.getInstance().get(Calendar.YEAR))
                    addProperty("event", h.get("event").asInt)
                    addProperty("isActive", h.get("isActive").asBoolean)
                    add("lifespan", JsonObject().apply {
                        addProperty("startTimestamp", now - h.get("birthDaysAgo").asLong * 86400)
                        addProperty("startDateTimeISO", iso(now - h.get("birthDaysAgo").asLong * 86400))
                        addProperty("endDateTimeISO", "")
                    })
                    addProperty("maxStormType", strongest.str("cat").take(1))
                    addProperty("maxStormCat", strongest.str("cat"))
                    add("windSpeed", JsonObject().apply {
                        addProperty("maxKTS", round1(winds.max() / 1.15078)); addProperty("maxKPH", round1(winds.max() * 1.60934))
                        addProperty("maxMPH", winds.max()); addProperty("maxTimestamp", time(strongest)); addProperty("maxDateTimeISO", iso(time(strongest)))
                    })
                    add("pressure", JsonObject().apply {
                        val low = positions.minBy { it.get("pressureMb").asDouble }
                        addProperty("minMB", low.get("pressureMb").asDouble); addProperty("minIN", round1(low.get("pressureMb").asDouble * 0.2953) / 10)
                        addProperty("minTimestamp", time(low)); addProperty("minDateTimeISO", iso(time(low)))
                    })
                    // [south, west, north, east] of every position, a degree of margin around them
                    add("boundingBox", JsonArray().apply {
                        add(positions.minOf { it.get("lat").asDouble } - 1); add(positions.minOf { it.get("lon").asDouble } - 1)
                        add(positions.maxOf { it.get("lat").asDouble } + 1); add(positions.maxOf { it.get("lon").asDouble } + 1)
                    })
                    addProperty("tz", "UTC")
                })
                add("currentPosition", data(current))
                add("track", JsonArray().apply { positions.filter { it.get("hours").asLong < 0 }.forEach { add(data(it)) } })
                add("forecast", JsonArray().apply { positions.filter { it.get("hours").asLong > 0 }.forEach { add(data(it)) } })
                add("error_cones", JsonObject().apply {
                    addProperty("type", "Polygon")
                    add("coordinates", JsonArray().apply { add(cone(listOf(current) + positions.filter { it.get("hours").asLong > 0 })) })
                })
                addProperty("isActive", h.get("isActive").asBoolean)
            }
        }

        /** The cone of uncertainty as one ring of [lon, lat]: out along one side of the path, back along the other, widening by 0.6° a day. */
        private fun cone(path: List<JsonObject>): JsonArray {
            fun side(p: JsonObject, sign: Int): JsonArray {
                val width = 0.3 + 0.6 * p.get("hours").asDouble / 24
                val dir = Math.toRadians(p.get("dirDeg").asDouble)
                return JsonArray().apply {
                    add(p.get("lon").asDouble + sign * width * cos(dir)); add(p.get("lat").asDouble - sign * width * sin(dir))
                }
            }
            return JsonArray().apply {
                path.forEach { add(side(it, 1)) }
                path.reversed().forEach { add(side(it, -1)) }
                add(side(path.first(), 1))
            }
        }

        private fun iso(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time * 1000))

        // ---- breaking weather news ----

        private fun breakingWeather(page: Int, pageSize: Int) = JsonObject().apply {
            val pages = maxOf(1, (articles.size + pageSize - 1) / pageSize)
            addProperty("pageNumber", page)
            addProperty("pageSize", pageSize)
            addProperty("totalPages", pages)
            addProperty("totalElements", articles.size)
            add("content", JsonArray().apply {
                articles.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize).forEach { a ->
                    add(JsonObject().apply {
                        addProperty("id", a.get("id").asInt)
                        addProperty("name", a.str("title").lowercase().replace(Regex("[^a-z0-9]+"), "-"))
                        addProperty("title", a.str("title"))
                        addProperty("description", a.str("description"))
                        addProperty("featuredImage", "https://content.example/images/${a.get("id").asInt}.png")
                        addProperty("postUrl", "https://content.example/posts/${a.get("id").asInt}")
                    })
                }
            })
        }

        /** A 96-pixel square PNG in one sky colour that the seed picks. */
        private fun image(seed: Int): ByteArray {
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            val rgb = java.awt.Color.HSBtoRGB(0.5f + (seed.mod(8)) / 40f, 0.5f, 0.8f)
            for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        // ---- plumbing ----

        private fun params(raw: String?): Map<String, String> =
            raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

        private fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    }
}
