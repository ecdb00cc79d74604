/*
 * Forwards a Boolean to an optional callback and does nothing when that callback is null.
 */
package app.subscription

class BooleanCallbackLambda(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        callback?.invoke(value)
    }
}
