// Part of the stub servers (stubs/stubserver): the TLS context they all serve with, from the key store the
// build makes with keytool (-Dpodcasts.backend.keystore, -Dpodcasts.backend.storepass).
package stubserver

import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

internal fun stubSslContext(): SSLContext {
    val password = System.getProperty("podcasts.backend.storepass", "changeit").toCharArray()
    val keyStore = KeyStore.getInstance("PKCS12").apply {
        FileInputStream(System.getProperty("podcasts.backend.keystore", "target/stub-tls/server.p12")).use { load(it, password) }
    }
    return SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers, null, null)
    }
}
