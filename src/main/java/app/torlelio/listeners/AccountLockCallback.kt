/*
 * Receives the Boolean outcome of an account-lock request. Every call first passes the progress
 * bar and amount row to CommonUtils.toggleViewState. True then signs out and relaunches the splash
 * screen, and false shows a short failure toast.
 */
package app.torlelio.listeners

import android.content.Intent
import android.widget.Toast
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.MyAccountSettingActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

class AccountLockCallback(private val activity: MyAccountSettingActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        CommonUtils.toggleViewState(null, activity.binding.progressBar, true, activity.binding.amountRow)
        if (success){
            AuthManager.signOut2()
            // NEW_TASK is required because the application context, not an activity, starts the
            // screen. CLEAR_TASK empties the existing back stack, so the signed-out user cannot go
            // back into settings.
            ActivityNavigator.startActivity(BlockerApplication.ContextHolder.getAppContext(),
                SplashScreenActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else makeToastFromRes(R.string.lock_account_failed_message, activity, Toast.LENGTH_SHORT).show()
    }
}
