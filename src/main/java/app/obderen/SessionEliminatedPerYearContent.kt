/*
 * Crossfade child for OnboardingPage.SESSION_ELIMINATED_PER_YEAR. It draws TabsContent with the
 * shared page state while visible and emits nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import onboarding.TabsContent
import app.onboarding.OnboardingPage

internal class SessionEliminatedPerYearContent(
    private val pageState: MutableState<OnboardingPage>
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            TabsContent(pageState)
        }
    }
}
