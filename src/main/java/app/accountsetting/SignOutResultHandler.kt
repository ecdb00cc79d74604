/*
 * Callback for the outcome of a sign-out attempt, working through the fragment's view model. It
 * first clears a state flag, then either completes the sign-out and relaunches the splash screen,
 * or shows a failure toast.
 */
package app.accountsetting

import android.content.Context
import android.content.Intent
import app.auth2.AuthManager
import app.torlelio.listeners.ActivityNavigator
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

class SignOutResultHandler(
    private val fragment: NewAccountSettingFragment,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val fragment: NewAccountSettingFragment = fragment
        val viewModel = fragment.viewModel
        // Dispatched before branching, so the flag is reset on both success and failure.
        viewModel.dispatch(SetSecondFlagStateLambda(flag = false))
        if (success) {
            AuthManager.signOut2()
            // Restart from the splash screen on a fresh task.
            ActivityNavigator.startActivity(
                BlockerApplication.ContextHolder.getAppContext(),
                SplashScreenActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        } else {
            // Uses the application context once the fragment is no longer attached.
            val context: Context = fragment.context ?: AppContextProvider.appContext()
            makeToastFromRes(
                textRes = R.string.failed_sign_out,
                context = context,
                duration = 0
            ).show()
        }
    }
}
