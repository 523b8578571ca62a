/*
 * Contract for platform-specific TLS handling: check whether a socket is handled, configure it
 * with protocols, then read the selected protocol.
 */
package tls.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun isAvailable(): Boolean
}
