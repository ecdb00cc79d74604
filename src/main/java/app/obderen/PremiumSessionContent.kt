/*
 * Composable slot that shows WelcomeToTorleLioQuiz only while visible is true, forwarding the
 * shared page state, a mutable boolean flag, the sign-in navigation callbacks and the
 * sign-in/sign-up handler.
 */
package app.obderen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import app.features.signin.SignInNavigationCallbacks
import onboarding.WelcomeToTorleLioQuiz
import signInSignUp.SignInSignUpHandler

internal class PremiumSessionContent(
    private val themeState: MutableState<OnboardingPage>,
    private val enabledFlag: MutableState<Boolean>,
    private val sessionState: SignInNavigationCallbacks,
    private val analytics: SignInSignUpHandler
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            WelcomeToTorleLioQuiz(themeState, enabledFlag, sessionState, analytics)
        }
    }

}
