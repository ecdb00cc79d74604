/*
 * Sends 1 to an optional IntCallback on click, then dismisses the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface

class SelectFirstOptionListener(
    private val callback: IntCallback?
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(1)
        dialog.dismiss()
    }
}
