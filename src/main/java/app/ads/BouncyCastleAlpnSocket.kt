/*
 * Configures ALPN (application-layer protocol negotiation) on BouncyCastle JSSE sockets and reads
 * back the negotiated protocol. It implements SocketAlpnProvider. The Factory returns an instance
 * only when BouncyCastleSupport reports the provider is available.
 */
package app.ads

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleAlpnSocket() : SocketAlpnProvider {

    override fun configure(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        // Sockets that are not BCSSLSocket are left untouched, so calling this on another socket
        // type has no effect.
        if (supportsSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val parameters = socket.parameters
            // Protocol enums become their ALPN wire names, and the modified parameters are then
            // assigned back to the socket.
            parameters.applicationProtocols = ProtocolNames.Companion.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }

    override fun supportsSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        val alpnProtocolData = (sslSocket as BCSSLSocket).applicationProtocol
        // A null result and an empty string both mean no protocol was negotiated, and both are
        // reported as null.
        return if (alpnProtocolData == null || alpnProtocolData == "") {
            null
        } else alpnProtocolData
    }

    override fun isSupported(): Boolean = BouncyCastleSupport.Companion.isAvailable()

    companion object Factory {
        fun create(): SocketAlpnProvider? {
            return if (BouncyCastleSupport.Companion.isAvailable()) {
                BouncyCastleAlpnSocket()
            } else {
                null
            }
        }
    }
}
