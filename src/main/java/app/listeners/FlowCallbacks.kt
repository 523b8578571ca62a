/*
 * Stores five replaceable callbacks: one taking an Item for success, two for completion and
 * cancellation, and two separate Throwable handlers for error and failure. Each is publicly
 * readable but set only through its matching on-prefixed method, which replaces any earlier block
 * instead of chaining it. Until registered, every handler is a private do-nothing object, so it
 * can be invoked right away.
 */
package app.listeners

import app.model.Item

public class FlowCallbacks {

    public var successHandler: (Item) -> Unit = NoOpFlowEventHandler
        private set
    public var completeAction: () -> Unit = NoOpFlowCompleteHandler
        private set
    /**
     * Independent of failureHandler despite the same type; registering one leaves the other a
     * no-op.
     */
    public var errorHandler: (Throwable) -> Unit = NoOpFlowThrowableHandler
        private set
    public var cancelAction: () -> Unit = NoOpFlowCancelHandler
        private set
    public var failureHandler: (Throwable) -> Unit = NoOpFlowErrorHandler
        private set

    public fun onSuccess(block: (Item) -> Unit) {
        successHandler = block
    }

    public fun onComplete(block: () -> Unit) {
        completeAction = block
    }

    public fun onError(block: (Throwable) -> Unit) {
        errorHandler = block
    }

    public fun onCancel(block: () -> Unit) {
        cancelAction = block
    }

    public fun onFailure(block: (Throwable) -> Unit) {
        failureHandler = block
    }

    private object NoOpFlowEventHandler : (Item) -> Unit {
        override operator fun invoke(event: Item) {}
    }

    private object NoOpFlowCompleteHandler : () -> Unit {
        override operator fun invoke() {
        }
    }

    private object NoOpFlowCancelHandler : () -> Unit {
        override operator fun invoke() {}
    }

    private object NoOpFlowErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }

    private object NoOpFlowThrowableHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }
}
