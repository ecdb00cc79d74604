/*
 * Handles the outcome of a password update by toasting the given message, ending the dialog's
 * loading state and starting SplashScreenActivity, in that order.
 */
package app.pinsetup

import android.widget.Toast
import app.torlelio.listeners.ActivityNavigator
import app.toast.makeToast
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

class PasswordResetCallback(private val dialog: SetSelfPinDialog) : Function2<String, Boolean, Unit> {
    override operator fun invoke(message: String, canceled: Boolean) {
        makeToast(
            BlockerApplication.getAppContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
        // Both branches pass 8, which setLoading treats like any non-zero value: progress hidden,
        // button shown, fields re-enabled.
        if (canceled) {
            dialog.setLoading(8)
        } else {
            dialog.setLoading(8)
        }
        ActivityNavigator.startActivity(BlockerApplication.getAppContext(), SplashScreenActivity::class.java, 268468224)
    }
}
