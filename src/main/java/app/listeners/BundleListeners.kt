/*
 * Holds a settable Bundle success callback and an Exception error callback, each starting as a
 * private do-nothing object, so either can be invoked before anything is assigned.
 */
package app.listeners

import android.os.Bundle

public class BundleListeners {

    public var successHandler: (Bundle) -> Unit = NoOpBundleHandler
    public var errorHandler: (Exception) -> Unit = NoOpExceptionHandler

    private object NoOpBundleHandler : (Bundle) -> Unit {
        override operator fun invoke(result: Bundle) {}
    }

    private object NoOpExceptionHandler : (Exception) -> Unit {
        override operator fun invoke(error: Exception) {}
    }
}
