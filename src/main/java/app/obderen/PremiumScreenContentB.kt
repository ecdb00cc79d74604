/*
 * Composable slot that renders FeatureDescriptionComp only while visible is true, forwarding the
 * shared page state, the mutable int state and the coroutine scope untouched.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.onboarding.quiz.FeatureDescriptionComp
import kotlinx.coroutines.CoroutineScope

internal class PremiumScreenContentB(
    private val themeState: MutableState<OnboardingPage>,
    private val config: MutableIntState,
    private val screenState: CoroutineScope
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            FeatureDescriptionComp(themeState, config, screenState)
        }
    }

}
