/*
 * Shows the shared continue button for a step and hands its tap to an action that
 * CustomerSupportNextAction builds from selectedPage.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage

@Composable
fun PageNavButtonContent(selectedPage: MutableState<OnboardingPage>) {
    val buttonText = stringResource(R.string.continue_to_next_step)
    // Keyed on selectedPage, so the action object is created once per state holder and is not
    // rebuilt on every recomposition.
    val onClick = remember(selectedPage) {
        CustomerSupportNextAction(selectedPage)
    }
    ContinueButton(text = buttonText, onClick = onClick)
}
