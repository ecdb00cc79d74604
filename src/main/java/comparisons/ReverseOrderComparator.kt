/*
 * Singleton comparator that compares b to a; reversed returns the natural-order singleton.
 */
package comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrderComparator
    }
}
