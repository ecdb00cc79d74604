/*
 * Draws a continue button with a resource label; tapping it sets the shared page state to the
 * quiz-complete page.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage

class ActionButtonContent(
    val selectedPage: MutableState<OnboardingPage>
) {
    @Composable
    operator fun invoke() {
        val text = stringResource(2131888299)
        // Keyed on the state object, so the same action instance survives recompositions.
        val onClick = remember(selectedPage) { CompleteClickAction(selectedPage) }
        ContinueButton(text, onClick = onClick)
    }
}
