/*
 * Wraps a stored callback as a Modifier extension, callable only with a ClickableModifier receiver
 * in scope, that handles taps with no visual indication.
 */
package app.auth.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifier(private val onClick: () -> Unit) {
    /**
     * composed lets remember run separately at each use site.
     */
    fun Modifier.clickableModifier(): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        this.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    }
}
