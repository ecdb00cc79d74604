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
}
