package app.obderen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import onboarding.QuizPagesScreen
import app.onboarding.OnboardingPage
import app.premium.purchase.PremiumActionLambda
import app.purchase.PremiumPurchaseCallbacks

/**
 * One class serves three lambdas, chosen by kind. Kind 0 renders quiz page content; kind 1 and
 * every other value give a clickable Modifier. The type of capture0 must match the kind, or a
 * cast throws ClassCastException.
 */
internal class IntroPageSwitchContent(
    private val capture0: Any,
    private val kind: Int = PAGES
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            @Suppress("UNCHECKED_CAST")
            QuizPagesScreen(capture0 as MutableState<OnboardingPage>)
        }
    }

    /**
     * The click branches: kind 1 acts on a MutableState, any other kind on PremiumPurchaseCallbacks.
     * With indication set to null, presses show no visual feedback.
     */
    fun clickModifier(): Modifier = Modifier.composed {
        // The interaction source is created on first composition and stored. Later passes
        // reuse it, so clickable keeps the same source.
        val interactionSource = remember { MutableInteractionSource() }
        val onClick = if (kind == 1) {
            PremiumActionLambda(capture0 as MutableState<*>, 1)
        } else {
            PremiumActionLambda(capture0 as PremiumPurchaseCallbacks, 0)
        }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    }

    companion object {
        private const val PAGES = 0
    }
}
