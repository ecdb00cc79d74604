/*
 * Shows a long toast with the to_do_something_at_premium_screen string, taking both the context
 * and the text from the application context.
 */
package app.alerts

import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class ShowToastOne : Runnable {
    override fun run() {
        makeToast(
            BlockerApplication.getAppContext(),
            BlockerApplication.getAppContext().getString(R.string.to_do_something_at_premium_screen),
            Toast.LENGTH_LONG
        ).show()
    }
}
