/*
 * Click callback that reads the terms State at tap time and passes that current value to
 * firstScreenHandler.onSkip.
 */
package app.features.signin

import app.features.signin.SignInNavigationCallbacks as FirstScreenHandler
import androidx.compose.runtime.State

class TermsCheckedClickHandler(
    private val termsCheckedState: State<Boolean>,
    private val firstScreenHandler: FirstScreenHandler
) : () -> Unit {
    override fun invoke() {
        val termsChecked = termsCheckedState.value
        firstScreenHandler.onSkip(termsChecked)
    }
}
