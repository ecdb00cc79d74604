/*
 * Ignores its Boolean argument; callers share INSTANCE where a callback is required but no result
 * is needed.
 */
package app.torlelio.listeners

class NoOpBooleanCallback : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {}

    companion object {
        val INSTANCE = NoOpBooleanCallback()
    }
}
