/*
 * Checks that DelegatingSocketAdapter built with the Conscrypt factory claims nothing for a socket
 * from the JDK's own TLS provider. It also checks that configuring that socket leaves no selected
 * protocol and no delegate.
 */
package tls.socket

import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class SocketAdaptersTest {
    @Test fun delegatingAdapterHandsAPlainJdkSocketToNoDelegate() {
        // Robolectric tests run earlier in this JVM put Conscrypt first among the security providers,
        // which the JDK's own TLS cannot start with
        val conscrypt = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        try {
            val adapter = DelegatingSocketAdapter(ConscryptSocketAdapter.FACTORY)
            (SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory
                .createSocket() as SSLSocket).use { socket ->
                assertFalse(adapter.isSupported(socket))
                // configureTls must not throw on an unsupported socket; the null protocol and null
                // delegate below show it left the socket alone.
                adapter.configureTls(socket, "localhost", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                assertNull(adapter.getSelectedProtocol(socket))
                assertNull(adapter.getDelegate(socket))
            }
        } finally {
            // Putting Conscrypt back at position 1 gives it top priority again, so tests run later
            // in the JVM see the same provider order.
            conscrypt?.let { Security.insertProviderAt(it, 1) }
        }
    }
}
