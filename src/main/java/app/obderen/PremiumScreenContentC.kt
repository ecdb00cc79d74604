/*
 * Composable slot that calls showPages with the shared page state and coroutine scope, and emits
 * nothing when visible is false.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.onboarding.quiz.showPages
import kotlinx.coroutines.CoroutineScope

internal class PremiumScreenContentC(
    private val themeState: MutableState<OnboardingPage>,
    private val screenState: CoroutineScope
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            showPages(themeState, screenState)
        }
    }

}
