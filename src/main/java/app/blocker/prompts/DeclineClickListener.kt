/*
 * Passes false to the optional purchase callback on click. Unlike AcceptClickListener, it does not
 * dismiss the dialog itself.
 */
package app.blocker.prompts

import android.content.DialogInterface
import app.purchase.PurchasePlanClickHandler

class DeclineClickListener(private val callback: PurchasePlanClickHandler?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(false)
    }
}
