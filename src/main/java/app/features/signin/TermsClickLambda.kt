package app.features.signin

/**
 * Forwards a terms click to [SignInNavigationCallbacks.onTerms].
 */
    class TermsClickLambda(
    private val callbacks: SignInNavigationCallbacks
) : () -> Unit {
    /**
     * Holds only the callbacks. Browser choice and analytics happen in onTerms.
     */
    override fun invoke() {
        callbacks.onTerms()
    }
}
