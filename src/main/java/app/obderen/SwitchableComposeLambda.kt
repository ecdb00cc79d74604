/*
 * Holds an untyped payload that can be used in two ways: as a composable showing the page
 * selector, or as a click modifier running a skip action. Each use casts the payload to a
 * different type, so callers must pick the use that matches the payload.
 */
package app.obderen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.onboarding.OnboardingPage
import app.premium.introscreen.ClickActionLambda
import premium.purchase.SkipLambda
import onboarding.showPageSelector

internal class SwitchableComposeLambda(
    private val kind: Int,
    private val payload: Any
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            showPageSelector(payload as MutableState<OnboardingPage>)
        }
    }

    fun skipModifier(): Modifier = Modifier.composed {
        // remember keeps one interaction source for each composed site across recompositions. A
        // null indication means no visual feedback on click.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ClickActionLambda((payload as SkipLambda), 0)
        )
    }

}
