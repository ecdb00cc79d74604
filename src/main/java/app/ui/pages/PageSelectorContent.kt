/*
 * Draws the continue button whose click moves the shared onboarding state to another page through
 * SelectGoodNewsAction.
 */
package app.ui.pages

import org.syretec.torlelio.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingPage
import onboarding.ContinueButton

internal class PageSelectorContent(private val pageState: MutableState<OnboardingPage>) {
    @Composable
    operator fun invoke() {
        // Keyed on pageState, remember reuses one action across recompositions and makes a new one
        // only when a different state object is passed.
        ContinueButton(text = stringResource(id = R.string.continue_on), onClick = remember(pageState) { SelectGoodNewsAction(pageState) })
    }
}
