/*
 * Composable slot that calls showPageTabs with the shared page state while visible is true and
 * renders nothing otherwise.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.showPageTabs

internal class PremiumSlotContentA(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            showPageTabs(themeState)
        }
    }

}
