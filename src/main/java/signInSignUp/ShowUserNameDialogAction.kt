/*
 * Decides what follows sign-in from the feed user name. A null or empty name opens
 * FeedSetUserNameDialog on the fragment's activity, and any other name goes straight to the next
 * screen.
 */
package signInSignUp

import app.feed.username.FeedSetUserNameDialog
import callbacks.UserNameDialogCallback
import logging.AppLogger
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalFragment

class ShowUserNameDialogAction(
    private val fragment: SignInSignUpGlobalFragment
) : (String?) -> Unit {
    override fun invoke(feedUserName: String?) {
        if (feedUserName.isNullOrEmpty()){
            try {
                FeedSetUserNameDialog(
                    UserNameDialogCallback(fragment, 1)
                )
                    .show(
                        fragment.requireActivity().supportFragmentManager,
                        "DialogFeedSetUserNameFragment"
                    )
            } catch (e: Exception) {
                // If building or showing the dialog throws, the error is logged and the flow still
                // moves on rather than stalling.
                AppLogger.error(e)
                SignInSignUpGlobalFragment.proceedToNextScreen()
            }
        } else {
            SignInSignUpGlobalFragment.proceedToNextScreen()
        }

    }
}
