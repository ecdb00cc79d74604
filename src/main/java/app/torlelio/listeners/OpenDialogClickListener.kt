/*
 * Each click builds and shows a new forgot-PIN dialog over the email sign-in activity, so repeated
 * clicks can stack several dialogs.
 */
package app.torlelio.listeners

import android.view.View
import accountability.dialogs.ForgotPinDialog
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

class OpenDialogClickListener(val activity: SignInWithEmailFloatingActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val forgotPinDialog = ForgotPinDialog(activity)
        forgotPinDialog.show()
    }
}
