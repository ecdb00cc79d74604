/*
 * Turns a Modifier into a tap target that runs a SelectTabAction for value, with no ripple or
 * other visual indication.
 */
package app.signin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class SelectableModifier<T>(
    val indexState: MutableState<Int>,
    val items: List<T>,
    val value: T,
    val onSelected: (Int) -> Unit
) {
    fun apply(modifier: Modifier): Modifier {
        // composed is needed because remember can only be called from composition, which a plain
        // modifier chain is not.
        return modifier.composed {
            // The same interaction source is kept across recompositions of the element this
            // modifier is on.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = null,
                role = null,
                onClick = SelectTabAction(indexState, items, value, onSelected)
            )
        }
    }
}
