/*
 * Closes the given CountdownDialog when the view is clicked.
 */
package accountability.dialogs

import android.view.View

class CloseClickListener2(val dialog: CountdownDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
