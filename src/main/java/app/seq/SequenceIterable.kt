/*
 * Wraps a sequence as an Iterable; each iterator() call asks the sequence for a new iterator.
 */
package app.seq

internal class SequenceIterable(private val sequence: Sequence<Any>) :
    Iterable<Any> {
    override fun iterator() = sequence.iterator()
}
