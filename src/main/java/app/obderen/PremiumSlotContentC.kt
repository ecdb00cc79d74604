/*
 * Composable slot that calls showPremiumPage with the shared page state when visible is true and
 * emits nothing when it is false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.showPremiumPage

internal class PremiumSlotContentC(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            showPremiumPage(themeState)
        }
    }

}
