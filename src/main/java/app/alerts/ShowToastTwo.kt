/*
 * Shows a long toast with the check_internet_connection string, using the application context for
 * the toast and the text.
 */
package app.alerts

import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class ShowToastTwo : Runnable {
    override fun run() {
        makeToast(
            BlockerApplication.getAppContext(),
            BlockerApplication.getAppContext().getString(R.string.check_internet_connection),
            Toast.LENGTH_LONG
        ).show()
    }
}
