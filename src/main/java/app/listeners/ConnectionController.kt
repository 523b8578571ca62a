/*
 * Implements Connection by running a constructor-supplied action on disconnect, and tracks
 * connectionState. onConnect and onError wrap the caller's block so the state becomes Connecting
 * or Error before the block runs; until they are called, connectAction and errorCallback are
 * no-ops that leave the state untouched.
 */
package app.listeners

import app.connection.Connection
import app.connection.ConnectionState

internal class ConnectionController(
    private val disconnectAction: () -> Unit
) : Connection {
    var connectionState: ConnectionState = ConnectionState.Idle

    override fun disconnect() {
        disconnectAction()
    }

    private object NoOpConnectHandler : () -> Unit {
        override operator fun invoke() {}
    }

    private object NoOpDisconnectHandler : () -> Unit {
        override operator fun invoke() {}
    }

    private object NoOpConnectionErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }

    var connectAction: () -> Unit = NoOpConnectHandler
        private set
    /**
     * Publicly settable and, unlike the other two, not wrapped, so assigning it never changes
     * connectionState.
     */
    var disconnectCallback: () -> Unit = NoOpDisconnectHandler
    var errorCallback: (Throwable) -> Unit = NoOpConnectionErrorHandler
        private set

    fun onConnect(block: () -> Unit) {
        connectAction = {
            connectionState = ConnectionState.Connecting
            block()
        }
    }

    fun onError(block: (Throwable) -> Unit) {
        errorCallback = {
            connectionState = ConnectionState.Error
            block(it)
        }
    }
}
