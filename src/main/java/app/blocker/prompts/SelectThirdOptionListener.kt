/*
 * Sends 3 to an optional IntCallback on click, then dismisses the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface

class SelectThirdOptionListener(
    private val callback: IntCallback?
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(3)
        dialog.dismiss()
    }
}
