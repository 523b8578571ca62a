package tls.socket

import cc.a0_2
import lc.d_2
import lc.j_2
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {
    // Whether the Conscrypt platform can be used.
    override fun isAvailable(): Boolean = d_2.e.c()

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<a0_2>) {
        // Sockets from other providers are left untouched.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Protocol names offered for ALPN.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                j_2.a.b(protocols).toTypedArray()
            )
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null for non-Conscrypt sockets instead of throwing.
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object {
        val FACTORY = object : DelegatingSocketAdapter.SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // The same platform check as isAvailable runs first. Because of short-circuiting,
                // isConscrypt is only reached when that check passes.
                return d_2.e.c() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
