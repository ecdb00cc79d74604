/*
 * Shows a failure message as a long toast, then either closes the forgot-PIN dialog or reopens its
 * form for a retry.
 */
package accountability.dialogs

import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.core.BlockerApplication

internal class ErrorMessageHandler(private val mDialog: ForgotPinDialog): Function2<String, Boolean, Unit>
{
    override fun invoke(message: String, noRetry: Boolean) {
        BlockerApplication.appContext().makeToast(message, Toast.LENGTH_LONG).show()
        if(noRetry) {
            mDialog.dismiss()
        } else {
            // Any page other than 0 re-enables the form.
            mDialog.showPage(8)
        }
    }

}
