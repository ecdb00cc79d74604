/*
 * Singleton comparator that delegates to compareTo; reversed returns the reverse singleton rather
 * than a new comparator.
 */
package comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseOrderComparator
    }
}
