package tls.socket

import cc.a0_2
import javax.net.ssl.SSLSocket

/**
 * Adapts TLS setup and ALPN lookup to one kind of SSLSocket.
 */
internal interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<a0_2>)
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun isAvailable(): Boolean
}
