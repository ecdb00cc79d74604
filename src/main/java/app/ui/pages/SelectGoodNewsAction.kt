/*
 * Click handler that writes a fixed page into the shared state, so composables reading it
 * recompose.
 */
package app.ui.pages

import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage

internal class SelectGoodNewsAction(private val pageState: MutableState<OnboardingPage>) : () -> Unit {
    override fun invoke() {
        pageState.value = OnboardingPage.HAVE_SEX_PAGE_3
    }
}
