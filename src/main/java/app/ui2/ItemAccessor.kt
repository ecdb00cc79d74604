package app.ui2

class ItemAccessor(private val items: List<String>) : (Int) -> String? {
    /**
     * Throws IndexOutOfBoundsException for an index outside the list; otherwise always returns
     * null.
     */
    override fun invoke(item: Int): String? {
        // Reads the item at the index; the items carry no content type.
        items[item]
        return null
    }
}
