/*
 * Crossfade child for OnboardingPage.GOOD_NEWS. It draws PageSelector with the shared page state
 * only while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.ui.pages.PageSelector

internal class GoodNewsContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PageSelector(pageState)
        }
    }
}
