/*
 * Returns the given modifier made clickable with no ripple, each tap running ClearErrorAction,
 * which calls onSignInSuccess on the handler.
 */
package app.signin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import signInSignUp.SignInSignUpHandler

class ClickableModifierFactory(private val handler: SignInSignUpHandler) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered, so the same one is kept across recompositions.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = ClearErrorAction(handler)
        )
    }
}
