/*
 * Accepts a Boolean callback result and does nothing with it, for callers needing a no-op.
 */
package signInSignUp

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
