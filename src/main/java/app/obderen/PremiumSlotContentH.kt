/*
 * Composable slot that renders OnboardingPager with the shared page state while visible is true
 * and leaves it out when false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.OnboardingPager

internal class PremiumSlotContentH(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            OnboardingPager(themeState)
        }
    }

}
