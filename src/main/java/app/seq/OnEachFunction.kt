/*
 * Runs the action on each value and returns it unchanged, so map can serve as onEach.
 */
package app.seq

internal class OnEachFunction<T>(private val action: (T) -> Unit) : (T) -> T {
    override fun invoke(p1: T): T {
        action(p1)
        return p1
    }
}
