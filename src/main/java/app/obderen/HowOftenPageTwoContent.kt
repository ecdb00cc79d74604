/*
 * Crossfade child for OnboardingPage.HOW_OFTEN_PAGE_2. It draws PagerTabs with the shared page
 * state only while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.PagerTabs
import app.onboarding.OnboardingPage

internal class HowOftenPageTwoContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PagerTabs(pageState)
        }
    }
}
