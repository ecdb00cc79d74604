/*
 * Shows a long toast with the something_went_wrong_try_again string, taking both the context and
 * the text from the application context.
 */
package app.alerts

import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class ShowToastFour : Runnable {
    override fun run() {
        makeToast(
            BlockerApplication.getAppContext(),
            BlockerApplication.getAppContext().getString(R.string.something_went_wrong_try_again),
            Toast.LENGTH_LONG
        ).show()
    }
}
