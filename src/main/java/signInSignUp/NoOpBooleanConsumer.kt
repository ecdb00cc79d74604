/*
 * Boolean callback that ignores its argument, for calls that need a listener but no result.
 */
package signInSignUp

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
