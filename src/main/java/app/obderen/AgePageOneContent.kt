/*
 * Crossfade child for OnboardingPage.AGE_PAGE_1. It draws PageList with the shared page state only
 * while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.PageList
import app.onboarding.OnboardingPage

internal class AgePageOneContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PageList(pageState)
        }
    }
}
