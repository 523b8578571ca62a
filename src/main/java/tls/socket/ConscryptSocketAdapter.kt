/*
 * Configures TLS on Conscrypt-backed sockets by turning on session tickets and setting ALPN
 * protocol names, and reads back the negotiated protocol. The socket-level calls first check
 * Conscrypt.isConscrypt, doing nothing or returning null for other sockets. FACTORY lets
 * DelegatingSocketAdapter create this adapter only when a matching socket appears.
 */
package tls.socket

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {
    // Whether the Conscrypt platform can be used.
    override fun isAvailable(): Boolean = ConscryptPlatform.isSupported

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Protocol names offered for ALPN.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A null result means either the socket is not Conscrypt's or Conscrypt itself returned
        // null.
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object {
        val FACTORY = object : DelegatingSocketAdapter.SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // Unlike the adapter's isSupported, this also requires platform support, so no
                // delegate is created when Conscrypt is unusable.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
