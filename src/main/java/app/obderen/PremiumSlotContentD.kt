/*
 * Composable slot that renders PagesScreen with the shared page state while visible is true, and
 * nothing when it is false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.PagesScreen

internal class PremiumSlotContentD(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            PagesScreen(themeState)
        }
    }

}
