/*
 * Sequence extension functions. map, onEach, filterNotNull and mapNotNull only build
 * TransformingSequence or FilteredSequence wrappers, which compute lazily. toList, firstOrNull and
 * elementAt pull elements through them.
 */
package app.seq

/**
 * The empty and one-element results are built without a mutable list; any longer sequence is
 * copied in full into one.
 */
fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }

    val single = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(single)
    }

    val list = mutableListOf<T>()
    list.add(single)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }

    return list
}

/**
 * This returns the first element that passes the filter, or null if none does.
 */
fun <T> FilteredSequence<T>.firstOrNull(): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return null
    }

    return iterator.next()
}

fun <T> Sequence<T>.elementAt(index: Int) =
    elementAtOrElse(index) { ind -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index $ind.") }

/**
 * For example, index 2 returns the third element. A negative index, or a sequence with fewer than
 * three elements, goes to defaultValue with the index.
 */
fun <T> Sequence<T>.elementAtOrElse(index: Int, defaultValue: (Int) -> T): T {
    if (index < 0) return defaultValue(index)
    var count = 0
    for (element in this) {
        if (index == count++)
            return element
    }
    return defaultValue(index)
}

fun <T> Sequence<T>.onEach(action: (T) -> Unit): TransformingSequence<T, T> = this.map(
    OnEachFunction(action)
)

/**
 * Drops nulls after the transform, so for example a transform giving null, 1 yields just 1.
 */
fun <T, R> Sequence<T>.mapNotNull(transform: (T) -> R): Sequence<R> = this.map(transform).filterNotNull()

fun <T> TransformingSequence<*, T>.filterNotNull(): FilteredSequence<T> {
    return FilteredSequence(this, NullPredicate)
}

fun <T, R> Sequence<T>.map(transform: (T) -> R): TransformingSequence<T, R> {
    return TransformingSequence(this, transform)
}
