/*
 * Click handler that switches the shared onboarding page state to the user-rating description
 * page.
 */
package onboarding

import app.onboarding.OnboardingPage
import androidx.compose.runtime.MutableState

class UserRatingPageAction(
    private val page: MutableState<OnboardingPage>
) : () -> Unit {
    override fun invoke() {
        page.value = OnboardingPage.USER_RATING_DESC
    }
}
