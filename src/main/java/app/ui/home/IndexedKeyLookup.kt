package app.ui.home

/**
 * Maps an item index to the mapper's result for the item at that index.
 */
class IndexedKeyLookup(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; mapper may receive null
     * elements.
     */
    override operator fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
