/*
 * Shows p1 as a toast and calls onUserSignedIn only when p2 is true. p1 must be a String and p2 a
 * Boolean, or the casts throw.
 */
package signInSignUp

import appcontext.AppContextProvider
import app.toast.makeToast
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class ToastRefreshHandler(val model: SignInSignUpGlobalViewModel) : Function2<Any?, Any?, kotlin.Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val msg = p1 as String
        val signedIn = p2 as Boolean
        makeToast(AppContextProvider.getContext(), msg, 0).show()
        if (signedIn) {
            model.onUserSignedIn()
        }
    }
}
