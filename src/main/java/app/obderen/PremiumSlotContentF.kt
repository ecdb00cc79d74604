/*
 * Composable slot that renders OnBoardingQuizCompletePage with the shared page state when visible
 * is true and nothing when visible is false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.OnBoardingQuizCompletePage

internal class PremiumSlotContentF(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            OnBoardingQuizCompletePage(themeState)
        }
    }

}
