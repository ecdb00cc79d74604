/*
 * Builds a Modifier that resets the shared model to a default SwitchPageDataModel when tapped,
 * with no ripple or other press feedback.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class SwitchPageClickModifier(
    private val modelState: MutableState<SwitchPageDataModel>
) {
    /**
     * composed lets remember run for each element that uses the modifier, which keeps one
     * interaction source across recompositions.
     */
    operator fun invoke(modifier: Modifier): Modifier = modifier.composed {
        val interactionSource = remember { MutableInteractionSource() }
        // Setting indication to null removes the visual press feedback, but this clickable
        // overload still needs the remembered interaction source.
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { modelState.value = SwitchPageDataModel() }
        )
    }
}
