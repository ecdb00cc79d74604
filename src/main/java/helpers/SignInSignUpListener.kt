package helpers

import androidx.appcompat.app.AppCompatActivity
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.activities.SignInActivity

/**
 * What the sign-in panel asks of the sign-in activity that hosts it.
 */
class SignInSignUpListener(private val activity: SignInActivity) {
    /** Opens the Google account picker; the activity handles its result under request code 1000. */
    fun onGoogleSignIn() {
        activity.showSignInProgressBar(true)
        @Suppress("DEPRECATION")
        (activity as AppCompatActivity).startActivityForResult(
            CommonUtils.createGoogleSignInClient(activity).signInIntent,
            1000
        )
    }

    /** Opens the e-mail form, on sign-up or on sign-in. */
    fun onEmailSignIn(isSignUp: Boolean) {
        activity.openEmailSignInFloatingActivity(isSignUp)
    }
}
