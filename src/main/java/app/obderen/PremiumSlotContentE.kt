/*
 * Composable slot that shows QuizTopBarScreen for the shared page state only while visible is
 * true, and leaves it out when false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.QuizTopBarScreen

internal class PremiumSlotContentE(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            QuizTopBarScreen(themeState)
        }
    }

}
