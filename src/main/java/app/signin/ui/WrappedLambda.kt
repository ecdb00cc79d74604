/*
 * Returns one of two results chosen by kind, casting target and receiver to the types that branch
 * needs.
 */
package app.signin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.ToggleAuthModeAction

class WrappedLambda(private val kind: Int, private val target: Any) {
    @Composable
    fun invoke(receiver: Any, composer: Any?, changed: Int): Any {
        return when (kind) {
            // Kind 0: target is the view model, and it returns the receiver Modifier made
            // clickable without ripple, each tap dispatching ToggleAuthModeAction.
            0 -> {
                val viewModel = target as SignInSignUpGlobalViewModel
                (receiver as Modifier).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { viewModel.dispatch(ToggleAuthModeAction) }
                )
            }

            else -> {
                // Other kinds: target is called as a three-argument function with the receiver and
                // composer, its result is dropped and Unit is returned. Wrong types throw
                // ClassCastException.
                val scope = receiver
                @Suppress("UNCHECKED_CAST")
                (target as (Any, Any?, Int) -> Any).invoke(
                    scope,
                    composer,
                    8
                )
                Unit
            }
        }
    }
}
