/*
 * Reports true to the optional plan-selection callback when a dialog button is clicked, then
 * dismisses the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface
import app.torlelio.listeners.PlanSelectionHandler

class ConfirmClickListener2(private val callback: PlanSelectionHandler?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(true)
        dialog.dismiss()
    }
}
