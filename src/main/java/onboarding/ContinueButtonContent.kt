/*
 * Shows a continue button labelled from a string resource; clicking it sets the shared onboarding
 * page state to EMOTIONAL_PAGE_7.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage
import org.syretec.torlelio.R

@Composable
fun ContinueButtonContent(pageState: MutableState<OnboardingPage>) {
    val btnText = stringResource(R.string.continueText)

    ContinueButton(
        text = btnText,
        onClick = { pageState.value = OnboardingPage.EMOTIONAL_PAGE_7 }
    )
}
