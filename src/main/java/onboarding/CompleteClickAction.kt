/*
 * Click handler that switches the shared onboarding page state to the quiz-complete page when
 * invoked.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage

class CompleteClickAction(val selectedPage: MutableState<OnboardingPage>) : () -> Unit {
    override fun invoke() {
        selectedPage.value = OnboardingPage.QUIZ_COMPLETE_PAGE
    }
}
