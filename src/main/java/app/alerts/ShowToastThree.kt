/*
 * Shows a long toast with the error_occur_while_getting_products_details string, using the
 * application context for the toast and the text.
 */
package app.alerts

import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class ShowToastThree : Runnable {
    override fun run() {
        makeToast(
            BlockerApplication.getAppContext(),
            BlockerApplication.getAppContext().getString(R.string.error_occur_while_getting_products_details),
            Toast.LENGTH_LONG
        ).show()
    }
}
