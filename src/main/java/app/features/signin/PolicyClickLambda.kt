package app.features.signin

/**
 * Forwards a policy click to [SignInNavigationCallbacks.onPolicy].
 */
class PolicyClickLambda(
    private val callbacks: SignInNavigationCallbacks
) : () -> Unit {
    /**
     * Holds only the callbacks. Browser choice and analytics happen in onPolicy.
     */
    override fun invoke() {
        callbacks.onPolicy()
    }
}
