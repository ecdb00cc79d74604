/*
 * Renders a button labelled with see_purchase_options; tapping it sets the shared onboarding state
 * to SESSION_ELIMINATED_PER_YEAR.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage

@Composable
fun UniversityResearchButtonContent(
    selectedPage: MutableState<OnboardingPage>
) {
    val buttonText = stringResource(R.string.see_purchase_options)
    // Remembered per selectedPage, so ContinueButton gets the same lambda on each recomposition
    // unless the state holder itself changes.
    val onClick = remember(selectedPage) {
        {
            selectedPage.value = OnboardingPage.SESSION_ELIMINATED_PER_YEAR
        }
    }
    ContinueButton(text = buttonText, onClick = onClick)
}
