/*
 * Composable slot that shows NavigationBar, bound to the shared page state, only while visible is
 * true, and otherwise emits nothing.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.NavigationBar

internal class PremiumSlotContentB(
    private val themeState: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            NavigationBar(themeState)
        }
    }

}
