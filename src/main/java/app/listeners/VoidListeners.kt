/*
 * Provides a no-argument success action and a Throwable error callback, both publicly assignable
 * and both starting as do-nothing private objects.
 */
package app.listeners

/**
 * Holds listeners for a void-outcome method.
 */
public class VoidListeners {

    public var successAction: () -> Unit = NoOpVoidHandler
    public var errorHandler: (Throwable) -> Unit = NoOpVoidErrorHandler

    private object NoOpVoidHandler : () -> Unit {
        override operator fun invoke() {}
    }

    private object NoOpVoidErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }
}
