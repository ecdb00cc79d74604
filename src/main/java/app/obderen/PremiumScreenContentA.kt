/*
 * Composable slot that renders QuizScreen only while visible is true, handing it the shared page
 * state, the mutable int state and the coroutine scope it was built with.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.onboarding.quiz.QuizScreen
import kotlinx.coroutines.CoroutineScope

internal class PremiumScreenContentA(
    private val themeState: MutableState<OnboardingPage>,
    private val config: MutableIntState,
    private val screenState: CoroutineScope
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            QuizScreen(themeState, config, screenState)
        }
    }

}
