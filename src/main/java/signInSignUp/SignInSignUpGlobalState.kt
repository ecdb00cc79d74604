package signInSignUp

import app.auth.AuthScreen
import org.syretec.torlelio.features.signInSignUpPage.data.SignInSignUpErrorData

/**
 * Immutable screen state; each reducer below returns a modified copy and never mutates it.
 */
data class SignInSignUpGlobalState(
    val signInSignUpErrorData: SignInSignUpErrorData,
    val signInOrSignUpIdentifier: AuthScreen?,
    val isLoginSignUpFinish: Boolean,
    val isShowEmailSignInSignUpDialog: Boolean,
    val signInSignUpTabText: String?,
    val isTermsAndConditionChecked: Boolean,
    val isFlagSet: Boolean,
    val isSkipButtonAllowed: Boolean,
    val isCloseButtonVisible: Boolean
)
