/*
 * Adds a click handler to a given modifier that runs PremiumContinueAction2, built from 1, the
 * model and the listener, with no visual press indication.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import onboarding.PremiumContinueAction2
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

private class ModelClickModifier(
    private val model: SwitchPageDataModel,
    private val listener: SwitchPageListener?
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source is kept across recompositions of the calling
        // composable.
        val interactionSource = remember { MutableInteractionSource() }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = PremiumContinueAction2(1, model, listener)
        )
    }
}
