/*
 * Wraps the skip-text click in composed, so each element that uses it keeps its own remembered
 * interaction source.
 */
package app.features.signin

import app.features.signin.SignInNavigationCallbacks as FirstScreenHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without a visual indication that passes the current terms state to the skip handler.
fun Modifier.termsCheckedModifier(
    termsCheckedState: State<Boolean>,
    firstScreenHandler: FirstScreenHandler
): Modifier = composed {
    // Remembered so the same source survives recomposition instead of a new one being made each
    // time.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = TermsCheckedClickHandler(termsCheckedState, firstScreenHandler)
    )
}
