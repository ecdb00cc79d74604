/*
 * Click callback that moves the onboarding flow to STRUGGLE_PAGE_6 by writing the shared
 * selected-step state.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage

internal class CustomerSupportNextAction(
    private val selectedStep: MutableState<OnboardingPage>
): Function0<Unit> {
    override fun invoke() {
        val eventName = "customer_support_codi_next"

        selectedStep.value = OnboardingPage.STRUGGLE_PAGE_6
    }
}
