package app.features.signin

/**
 * "Skip for now": goes on without signing in, through [SignInNavigationCallbacks.onSkip].
 */
class SkipForNowClickHandler(
    private val callbacks: SignInNavigationCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onSkip(true)
    }
}
