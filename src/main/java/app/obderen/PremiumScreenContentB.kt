package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.onboarding.quiz.showFeatureScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Composes the feature screen only while visible, passing the shared page state, config and scope
 * unchanged.
 */
internal class PremiumScreenContentB(
    private val themeState: MutableState<OnboardingPage>,
    private val config: N.i0_2,
    private val screenState: CoroutineScope
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            showFeatureScreen(themeState, config, screenState)
        }
    }

}
