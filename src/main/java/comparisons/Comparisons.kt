/*
 * Compares nullable values with nulls first, e.g. (null, 5) gives -1, and exposes one shared
 * natural-order comparator.
 */
package comparisons

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    return if (a === b) {
        0
    } else if (a == null) {
        -(1)
    } else if (b == null) {
        1
    } else {
        @Suppress("UNCHECKED_CAST")
        (a as Comparable<T>).compareTo(b)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
