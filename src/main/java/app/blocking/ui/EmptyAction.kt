/*
 * A shared no-op callback for any place that needs a () -> Unit.
 */
package app.blocking.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
