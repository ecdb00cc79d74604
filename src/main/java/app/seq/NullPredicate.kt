package app.seq

// Matches null elements; the filtering sequence uses it to drop them.
internal object NullPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 == null
    }
}
