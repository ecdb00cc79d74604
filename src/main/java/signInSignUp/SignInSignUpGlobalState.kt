/*
 * Holds the Mavericks state of the sign-in/sign-up screen, and the reducers in this package return
 * copies of it. By default it opens in sign-up mode, not loading or finished, with both checkboxes
 * clear and skip and close allowed.
 */
package signInSignUp

import app.auth.AuthScreen
import com.airbnb.mvrx.MavericksState as UiState
import app.signinsignup.state.SignInSignUpUiState

data class SignInSignUpGlobalState(
    val signInSignUpErrorData : SignInSignUpUiState = SignInSignUpUiState(),
    val signInOrSignUpIdentifier: AuthScreen = AuthScreen.SIGN_UP,
    val isLoginSignUpFinish: Boolean = false,
    val isShowEmailSignInSignUpDialog :Boolean = false,
    val signInSignUpTabText: List<String> = emptyList(),
    val isTermsAndConditionChecked : Boolean = false,
    val isNewsLetterChecked : Boolean = false,
    val isSkipButtonAllowed : Boolean = true,
    val isCloseButtonVisible : Boolean = true
) : UiState {
    /** The error data under the name the fragments read it by. */
    val errorData: SignInSignUpUiState get() = signInSignUpErrorData
}
