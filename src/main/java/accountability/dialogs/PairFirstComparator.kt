/*
 * Used by LoadCountriesJob to order code/name pairs; null names sort first, and non-Pair elements
 * throw on the cast.
 */
package accountability.dialogs

// Orders pairs by their second value
class PairFirstComparator<T> : Comparator<T> {
    override fun compare(paramPair1: T, paramPair2: T): Int {
        val s1 = (paramPair1 as Pair<*, *>).second as String?
        val s2 = (paramPair2 as Pair<*, *>).second as String?
        return compareValues(s1, s2)
    }
}
