package app.listeners

import app.model.Item

/**
 * Holds listeners for a call that yields a list of [Item]s.
 */
public class ItemListListeners {

    /**
     * Defaults are no-op singletons; assign both handlers, or results and errors are dropped
     * silently.
     */
    public var successHandler: (List<Item>) -> Unit = NoOpItemsHandler
    public var errorHandler: (Throwable) -> Unit = NoOpItemsErrorHandler

    private object NoOpItemsHandler : (List<Item>) -> Unit {
        override operator fun invoke(result: List<Item>) {}
    }

    private object NoOpItemsErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {}
    }
}
