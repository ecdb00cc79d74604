package app.signinsignup.state

/**
 * What the sign-in/sign-up screen shows around the form: the step it is in, the progress and
 * dialog flags, and whether the host should close or report an error. The loader follows the
 * progress flag unless isLoading is given on its own.
 */
data class SignInSignUpUiState(
    val Position: Int = 0,
    val isDialogVisible: Boolean = false,
    val isCancelable: Boolean = true,
    val isProgressVissible: Boolean = false,
    val isLoading: Boolean = isProgressVissible,
    val isShowEmailSignInSignUpDialog: Boolean = false,
    val showSignInStatus: Boolean = false,
    val shouldFinish: Boolean = false,
    val showError: Boolean = false
) {
    /** The three flags of the form step, with the step left at its default. */
    constructor(isDialogVisible: Boolean, isCancelable: Boolean, isProgressVissible: Boolean) :
        this(0, isDialogVisible, isCancelable, isProgressVissible)

    val isFinish: Boolean get() = shouldFinish

    val isError: Boolean get() = showError
}
