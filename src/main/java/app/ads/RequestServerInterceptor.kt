package app.ads

import java.io.IOException
import java.net.ProtocolException

import okhttp3.Interceptor
import okhttp3.Response
import okio.buffer

/** This is the last interceptor in the chain. It makes a network call to the server. */
class RequestServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        // This throws if no exchange was attached to the chain.
        val exchange = realChain.exchange!!
        val request = realChain.request()

        val requestBody = request.body
        // Taken before the headers are written, so the sent time covers the whole request.
        val sentRequestMillis = System.currentTimeMillis()

        exchange.writeRequestHeaders(request)
        var responseBuilder: Response.Builder? = null
        var invokeStartEvent = true
        if (HttpMethodUtil.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                exchange.flushRequest()
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersStart()
                // Cleared so that responseHeadersStart fires only once per response.
                invokeStartEvent = false
            }

            // Honor the request's Content-Length header for request bodies.
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.flushRequest()
                    // The duplex body is not closed here; the application keeps writing to it.
                    requestBody.writeTo(exchange.createRequestBody(request, true).buffer())
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    // Closing completes the body before finishRequest below.
                    bufferedRequestBody.close()
                }
            } else {
                // The expectation failed, so the body was never sent. An HTTP/1 connection may
                // still expect it and is not reused, while multiplexed streams are independent.
                exchange.noRequestBody()
                if (!exchange.connection.isMultiplexed) {
                    exchange.noNewExchangesOnConnection()
                }
            }
        } else {
            exchange.noRequestBody()
        }

        // A duplex request stays open for later writes, so it is not finished here.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.finishRequest()
        }

        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }

        var response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
        var code = response.code
        // The first read may return an unrequested 100, so the headers are read once more.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }
            response = responseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            code = response.code
        }

        exchange.responseHeadersEnd(response)

        // On a WebSocket upgrade the stream belongs to the socket, so an empty body is set
        // instead.
        response = if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            response.newBuilder().body(HttpUtils.EMPTY_RESPONSE).build()
        } else {
            response.newBuilder().body(exchange.openResponseBody(response)).build()
        }

        // Connection: close on either the request or the response stops reuse.
        if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)) {
            exchange.noNewExchangesOnConnection()
        }

        // 204 and 205 must not carry a body. Unknown length (-1) or 0 passes, while any positive
        // length throws.
        if (code == 204 || code == 205) {
            val body = response.body
            val contentLength = body?.contentLength() ?: -1L
            if (contentLength > 0) {
                throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${body?.contentLength()}")
            }
        }
        return response
    }

}
