/*
 * Shows the continue button for this onboarding step; tapping it writes
 * PURCHASE_PREMIUM_FIRST_PAGE into the shared selectedPage state, and whoever reads that state
 * switches the visible page.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage

@Composable
fun EmpowerYourselfButtonContent(
    selectedPage: MutableState<OnboardingPage>
) {
    val buttonText = stringResource(R.string.continue_to_next_step)
    // Keyed on selectedPage, so the same lambda instance is reused across recompositions and is
    // rebuilt only if a different state holder is passed in.
    val onClick = remember(selectedPage) {
        {
            selectedPage.value = OnboardingPage.PURCHASE_PREMIUM_FIRST_PAGE
        }
    }
    ContinueButton(text = buttonText, onClick = onClick)
}
