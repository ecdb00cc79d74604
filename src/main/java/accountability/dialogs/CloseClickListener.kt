/*
 * Click listener that dismisses the ForgotPinDialog it was built with, whichever view was clicked.
 */
package accountability.dialogs

import android.view.View

internal class CloseClickListener(
    val dialog: ForgotPinDialog
) : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
