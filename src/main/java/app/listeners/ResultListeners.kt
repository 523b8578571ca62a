/*
 * Stores a settable Outcome success callback and a Throwable error callback; each defaults to a
 * private object that ignores its argument.
 */
package app.listeners

import app.model.Outcome

public class ResultListeners {

    public var successHandler: (Outcome) -> Unit = NoOpResultHandler
    public var errorHandler: (Throwable) -> Unit = NoOpErrorHandler

    private object NoOpResultHandler : (Outcome) -> Unit {
        override operator fun invoke(result: Outcome) {}
    }

    private object NoOpErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }
}
