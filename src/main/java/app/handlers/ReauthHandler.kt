package app.handlers

import appcontext.AppContextProvider
import app.toast.makeToast
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.ShowLoadingState

/**
 * Result of signing in with an e-mail and password. The message is always toasted; on success
 * the screen finishes the sign-in, otherwise only the loader stops. Kind 1 is an account that
 * existed before, so the new-user flags are cleared.
 */
class ReauthHandler(val model: SignInSignUpGlobalViewModel, val kind: Int) : (String, Boolean) -> Unit {
    override fun invoke(message: String, isSuccess: Boolean) {
        makeToast(AppContextProvider.getContext(), message, 0).show()
        if (isSuccess) {
            if (kind == 1) {
                TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
                TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = false
            }
            model.finishIfSignedIn()
        } else {
            model.onEvent(ShowLoadingState)
        }
    }
}
