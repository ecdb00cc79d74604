package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.tips.BuddyType

/**
 * Produces a modifier that makes the element tappable without a visual ripple. A tap runs
 * SwitchBackClickLambda against the shared page state.
 */
class ShowPopUpModifier(
    private val pageState: MutableState<BuddyType>
) {

    operator fun invoke(modifier: Modifier): Modifier {
        // composed lets the modifier call remember, so each element it is applied to keeps its own
        // state.
        return modifier.composed {
            // The interaction source is remembered so the same instance survives recompositions of
            // the element.
            val interactionSource = remember { MutableInteractionSource() }

            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = SwitchBackClickLambda(pageState)
            )
        }
    }
}
