/*
 * Two-argument callback whose kind selects its job. Kind 0 receives a message and a new-user flag,
 * shows the message as a toast and updates the SignInSignUpGlobalViewModel in target. Any other
 * kind receives a Composer and a change mask and renders AccountSettingScreens content for the
 * NewAccountSettingFragment in target.
 */
package signInSignUp

import androidx.compose.runtime.Composer
import belderel.TorleLioApiCalls
import accountsetting.ui.AccountSettingScreens
import app.accountsetting.NewAccountSettingFragment
import appcontext.AppContextProvider
import app.toast.makeToast
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class ToastAndNavigationHandler(val target: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val toastMessage = p1 as String
                val isNewUser = p2 as Boolean
                makeToast(AppContextProvider.getContext(), toastMessage, 0).show()
                val viewModel = target as SignInSignUpGlobalViewModel
                // For a new user, both new-user preference flags are set before the sign-in check,
                // whose Boolean result is discarded through NoOpBooleanConsumer. After the check
                // it calls finishIfSignedIn and turns off the top-level email dialog flag.
                if (isNewUser) {
                    TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = true
                    TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = true
                    TorleLioApiCalls().checkUserSignedIn(NoOpBooleanConsumer)
                    viewModel.finishIfSignedIn()
                    viewModel.onEvent(ClearErrorStateUpdater)
                } else {
                    // An existing user instead gets the nested error data reset, with its email
                    // dialog flag false.
                    viewModel.onEvent(ErrorStateThreeUpdater)
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip recomposition when the inputs are unchanged
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fragment's own viewModel is passed along with the composer.
                    val fragment = target as NewAccountSettingFragment
                    AccountSettingScreens.showContent(fragment, fragment.viewModel, composer, 72)
                }
            }
        }
    }
}
