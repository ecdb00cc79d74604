/*
 * Makes an element respond to taps with no ripple or other indication, forwarding each click to
 * the given callback.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.ClickableCallbackModifier(onClick: () -> Unit) = composed {
    // The remembered interaction source stays the same across recompositions of this element.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick() }
    )
}
