/*
 * Passes true to the optional purchase callback when a dialog button is clicked, then dismisses
 * the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface
import app.purchase.PurchasePlanClickHandler

class AcceptClickListener(private val callback: PurchasePlanClickHandler?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(true)
        dialog.dismiss()
    }
}
