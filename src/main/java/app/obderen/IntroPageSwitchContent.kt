package app.obderen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import onboarding.QuizPagesScreenKt
import app.onboarding.OnboardingPage
import app.premium.purchase.PremiumActionLambda
import app.purchase.PremiumPurchaseCallbacks

/**
 * One class serves three lambdas, chosen by kind. Kind 0 renders quiz page content; kind 1 and
 * every other value return a clickable Modifier. The type of capture0 must match the kind, or a
 * cast throws ClassCastException.
 */
internal class IntroPageSwitchContent(
    private val capture0: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            PAGES -> {
                val visible = p1 as Boolean
                val composer = p2 as Composer
                // p3 is cast through Number, so any boxed numeric flag value works.
                val changedFlags = (p3 as Number).toInt()
                // Skip when the visibility flag is unchanged and the composer allows skipping
                val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (visible) {
                    QuizPagesScreenKt.PagesContent(capture0 as MutableState<OnboardingPage>, composer, 6)
                }
                // The signature returns Any?, so the page branch returns Unit and the click
                // branches return the built Modifier.
                return Unit
            }
            // This branch needs capture0 to be a MutableState<OnboardingPage>. The else branch
            // needs PremiumPurchaseCallbacks instead.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Starts and ends must stay balanced and nested: the inner group closes after the
                // remembered value, the outer one after clickable.
                composer.startReplaceableGroup(1565766632)
                composer.startReplaceableGroup(1452867854)
                val remembered = composer.rememberedValue()
                // The interaction source is created on first composition and stored. Later passes
                // reuse it, so clickable keeps the same source.
                val interactionSource = (if (remembered == Composer.Empty) {
                    MutableInteractionSource().also { composer.updateRememberedValue(it) }
                } else remembered) as MutableInteractionSource
                composer.endReplaceableGroup()

                // With indication set to null, presses show no visual feedback.
                val result = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = PremiumActionLambda(
                        capture0 as MutableState<OnboardingPage>,
                        1
                    )
                )
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                // Same steps as kind 1; only the captured type and the action mode passed to
                // PremiumActionLambda differ.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(1565766632)
                composer.startReplaceableGroup(1452867854)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered == Composer.Empty) {
                    MutableInteractionSource().also { composer.updateRememberedValue(it) }
                } else remembered) as MutableInteractionSource
                composer.endReplaceableGroup()

                val result = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = PremiumActionLambda(
                        capture0 as PremiumPurchaseCallbacks,
                        0
                    )
                )
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    companion object {
        private const val PAGES = 0
    }
}
