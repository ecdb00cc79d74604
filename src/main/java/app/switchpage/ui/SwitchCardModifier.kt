/*
 * Makes any element a tap target for a switch card, with no ripple.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

/**
 * composed lets remember keep one interaction source per element across recompositions. Each tap
 * builds a SwitchToggleAction for this model and listener and runs it at once, so the listener
 * decides what the toggle does.
 */
fun Modifier.SwitchCardModifier(
    model: SwitchPageDataModel,
    callbacks: SwitchPageListener?
): Modifier = composed {
    // Click without ripple indication
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) { SwitchToggleAction(model, callbacks).invoke(true) }
}
