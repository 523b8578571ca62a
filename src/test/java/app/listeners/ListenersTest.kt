/*
 * Checks the handler holders of app.listeners and ConnectionController. Each holder runs only the
 * handlers that were set, and unset ones do nothing. The controller's state follows its actions
 * and callbacks.
 */
package app.listeners

import android.os.Bundle
import app.connection.ConnectionState
import app.model.Item
import app.model.Outcome
import app.model.Report
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListenersTest {
    @Test fun eachHolderRunsItsSetHandlerAndIgnoresAnUnsetOne() {
        val seen = mutableListOf<Any>()
        val error = IllegalStateException("failed")
        val item = Item()
        val report = Report()
        val outcome = Outcome()
        val bundle = Bundle()
        ItemListListeners().run { successHandler = { seen.add(it) }; successHandler(listOf(item)); errorHandler(error) }
        ReportListListeners().run { errorHandler = { seen.add(it) }; successHandler(listOf(report)); errorHandler(error) }
        ResultListeners().run { successHandler = { seen.add(it) }; successHandler(outcome); errorHandler(error) }
        BundleListeners().run { successHandler = { seen.add(it) }; successHandler(bundle); errorHandler(error) }
        VoidListeners().run { errorHandler = { seen.add(it) }; successAction(); errorHandler(error) }
        // Only onSuccess and onFailure are registered, so successHandler adds the item and
        // failureHandler adds the string. The error, complete and cancel calls add nothing.
        FlowCallbacks().run {
            onSuccess { seen.add(it) }
            onFailure { seen.add("failure") }
            successHandler(item); errorHandler(error); completeAction(); cancelAction(); failureHandler(error)
        }
        // Traced in order: the list from ItemListListeners, the error from ReportListListeners,
        // the outcome, the bundle, the error from VoidListeners, then the item and "failure" from
        // FlowCallbacks.
        assertEquals(listOf(listOf(item), error, outcome, bundle, error, item, "failure"), seen)
    }

    @Test fun connectionControllerMovesThroughItsStates() {
        var disconnects = 0
        val controller = ConnectionController { disconnects++ }
        controller.connectAction()
        // Without an onConnect handler, connectAction leaves the state Idle.
        assertEquals(ConnectionState.Idle, controller.connectionState)
        controller.onConnect { }
        controller.connectAction()
        assertEquals(ConnectionState.Connecting, controller.connectionState)
        var failure: Throwable? = null
        controller.onError { failure = it }
        val error = IllegalStateException("lost")
        controller.errorCallback(error)
        assertEquals(ConnectionState.Error, controller.connectionState)
        assertEquals(error, failure)
        controller.disconnectCallback()
        controller.disconnect()
        // Across disconnectCallback and disconnect, the constructor's lambda ran once.
        assertEquals(1, disconnects)
    }
}
