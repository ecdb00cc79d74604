/*
 * Crossfade child for OnboardingPage.FANTASIZE_PAGE_4. It draws QuizPagesContent with the shared
 * page state while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.QuizPagesContent
import app.onboarding.OnboardingPage

internal class FantasizePageFourContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            QuizPagesContent(pageState)
        }
    }
}
