package uistate

import com.airbnb.mvrx.MavericksState
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignMode

/**
 * State of the included sign-in/sign-up panel: its mode with the texts for it, and the panel's
 * flags. fourthFlag is true in sign-up mode.
 */
data class SignInSignUpIncludeUiState(
    val mode: SignMode = SignMode.SIGN_UP,
    val title: String = "",
    val buttonText: String = "",
    val bottomText: String = "",
    val firstFlag: Boolean = false,
    val secondFlag: Boolean = false,
    val fourthFlag: Boolean = true
) : MavericksState
