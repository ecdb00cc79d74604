package signInSignUp

/**
 * Callbacks the screen content and dialogs call on user actions.
 */
interface SignInSignUpHandler {
    fun onSubmit(
        username: String,
        password: String,
        confirmPassword: String
    )
    fun setLoading(isLoading: Boolean)
    fun onSignInSuccess()
    fun onDismiss()

    /** Signs in with an existing e-mail account: a submit with no re-entered password. */
    fun loginWithEmail(email: String, password: String) {
        onSubmit(email, password, "")
    }

    /** Asks for the sign-up form; screens that show sign-up next to sign-in need nothing more. */
    fun openSignUp() {}

    /** Asks for the password reset; screens without a reset step of their own ignore it. */
    fun onForgotPassword() {}
}
