/*
 * Crossfade child for OnboardingPage.UNIVERSITY_RESEARCH. It draws PlanActionBar with the shared
 * page state while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.PlanActionBar
import app.onboarding.OnboardingPage

internal class UniversityResearchContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PlanActionBar(pageState)
        }
    }
}
