// Part of the stub servers (stubs/stubserver): the responses they all send, and the WAV tone the podcast and
// video servers serve as media.
package stubserver

import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.sin

internal fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
    exchange.responseHeaders.add("Content-Type", type)
    exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
}

internal fun json(exchange: HttpExchange, body: JsonElement, status: Int = 200) =
    send(exchange, status, "application/json", body.toString().toByteArray())

/** A WAV file: mono 16-bit PCM at 8 kHz, a tone of hz of the given length. */
internal fun wav(seconds: Int, hz: Int): ByteArray {
    val rate = 8000
    val samples = rate * seconds
    val out = ByteArrayOutputStream(44 + samples * 2)
    fun int(v: Int, bytes: Int) = repeat(bytes) { out.write((v shr (8 * it)) and 0xff) }
    out.write("RIFF".toByteArray()); int(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
    int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate * 2, 4); int(2, 2); int(16, 2)
    out.write("data".toByteArray()); int(samples * 2, 4)
    for (i in 0 until samples) int((sin(2 * PI * hz * i / rate) * 8000).toInt(), 2)
    return out.toByteArray()
}
