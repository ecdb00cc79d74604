/*
 * Callback that sets the shared auth page state to the sign-in screen.
 */
package app.auth.signin

import app.auth.AuthScreen
import androidx.compose.runtime.MutableState

class SwitchToSignInAction(private val selectedPage: MutableState<AuthScreen>): () -> Unit {
    override fun invoke() {
        selectedPage.value = AuthScreen.SIGN_IN
    }


}
