/*
 * Composable slot that shows QuizResultScreen, given the shared page state, only while visible is
 * true, and otherwise emits nothing.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.onboarding.quiz.QuizResultScreen

internal class PremiumSlotContentG(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            QuizResultScreen(themeState)
        }
    }

}
