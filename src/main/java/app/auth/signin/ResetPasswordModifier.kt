/*
 * Modifier factory meant for Modifier.composed that makes an element clickable with no ripple.
 * Each click runs ResetSubmitAction against the shared field state.
 */
package app.auth.signin

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import signInSignUp.SignInSignUpHandler

class ResetPasswordModifier(private val emailFilled: MutableState<Boolean>, private val passwordFilled: MutableState<Boolean>, private val submitHandler: SignInSignUpHandler?, private val emailState: MutableState<TextFieldValue>, private val passwordState: MutableState<TextFieldValue>, private val emailErrorShown: MutableState<Boolean>, private val passwordErrorShown: MutableState<Boolean>) : @Composable
(Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition at this composed call
        // site.
        val interactionSource = remember { MutableInteractionSource() }
        // A fresh ResetSubmitAction is created each time this runs. It stores only references to
        // the state objects and reads their .value when clicked, so it sees the current values at
        // click time.
        return modifier.clickable(
            interactionSource = interactionSource, // Pass the interaction source
            indication = null, // Set indication to null to remove the ripple
            onClick = ResetSubmitAction(
                emailFilled = emailFilled,
                passwordFilled = passwordFilled,
                submitHandler = submitHandler,
                emailState = emailState,
                passwordState = passwordState,
                emailErrorShown = emailErrorShown,
                passwordErrorShown = passwordErrorShown
            )
        )
    }
}
