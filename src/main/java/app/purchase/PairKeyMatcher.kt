/*
 * A predicate that matches a pair whose first element equals key.
 */
package app.purchase

internal class PairKeyMatcher(private val key: String) : Function1<Pair<*, *>, Boolean> {
    override fun invoke(pair: Pair<*, *>): Boolean {
        // The comparison uses ==, and the second element is never read.
        return pair.first == key
    }
}
