/*
 * Crossfade child for OnboardingPage.USER_RATING_DESC. It draws PageTabs with the shared page
 * state only while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.PageTabs
import app.onboarding.OnboardingPage

internal class UserRatingDescContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PageTabs(pageState)
        }
    }
}
