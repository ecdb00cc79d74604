/*
 * Sends 2 to an optional IntCallback on click. It does not dismiss the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface

class SelectSecondOptionListener(
    private val callback: IntCallback?
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(2)
    }
}
