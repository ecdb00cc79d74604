/*
 * Places the sign-in and sign-up form on a full-width Surface with rounded corners, a palette
 * background and elevation. Every argument is forwarded unchanged and in the same order to
 * SignInSignUpContent. The wrapper keeps no state of its own; the text and mode holders stay with
 * the caller.
 */
package app.signin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import app.auth.AuthScreen
import signInSignUp.SignInSignUpHandler
import app.theme2.ThemeColors

@Composable
fun SignInSignUpScreen(
    title: String, subtitle: String, emailState: MutableState<TextFieldValue>, passwordState: MutableState<TextFieldValue>,
    confirmPasswordState: MutableState<TextFieldValue>, switchModeLabel: String, navigationHandler: SignInSignUpHandler,
    authMode: MutableState<AuthScreen>, viewModel: SignInSignUpGlobalViewModel
)
{
    // The Surface's shape sets the 10dp rounded outline and its shadow, and the 4dp elevation
    // lifts the card above whatever lies behind it.
    Surface(
        modifier = Modifier.fillMaxWidth(1F),
        shape = RoundedCornerShape(10.dp),
        color = ThemeColors.paletteShade02,
        elevation = 4.dp
    ) {
        SignInSignUpContent(
            title,
            subtitle,
            emailState,
            passwordState,
            confirmPasswordState,
            switchModeLabel,
            navigationHandler,
            authMode,
            viewModel
        )
    }
}
