package search

/**
 * Plain string lookups used to find a blocked word in screen text and cut a snippet around it.
 */
object TextSearch {

    /**
     * Lowest index at which any of the words occurs in the text, or -1 when none does. Empty
     * words are skipped, so an empty entry in a keyword list never matches everything.
     */
    fun findFirstIndex(text: String, vararg words: String): Int {
        var firstIndex = -1
        for (word in words) {
            if (word.isEmpty()) continue
            val index = text.indexOf(word)
            if (index != -1 && (firstIndex == -1 || index < firstIndex)) {
                firstIndex = index
            }
        }
        return firstIndex
    }

    /**
     * The part of the text from start to end, with both ends clamped to the text, so a start
     * before 0 or an end past the length gives a shorter piece instead of an exception.
     */
    fun slice(start: Int, end: Int, text: String): String {
        val from = start.coerceIn(0, text.length)
        val to = end.coerceIn(0, text.length)
        return if (from >= to) "" else text.substring(from, to)
    }
}
