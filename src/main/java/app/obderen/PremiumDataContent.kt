/*
 * Composable slot that shows the review prompt screen only while visible is true, passing the
 * shared page state and the Play review manager through unchanged.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import onboarding.ReviewPromptScreen
import com.google.android.play.core.review.ReviewManager

internal class PremiumDataContent(
    private val themeState: MutableState<OnboardingPage>,
    private val dataSource: ReviewManager
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            ReviewPromptScreen(themeState, dataSource)
        }
    }

}
