package app.ui.home

/** One-argument function that ignores its argument and returns null. */
object NullResultFunction : (Any?) -> Void? {
    /**
     * Always returns null, for any argument including null.
     */
    override fun invoke(ignored: Any?): Void? {
        return null
    }
}
