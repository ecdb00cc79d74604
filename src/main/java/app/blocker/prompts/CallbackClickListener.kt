/*
 * Runs the optional callback, then dismisses the dialog, whichever button was pressed.
 */
package app.blocker.prompts

import android.content.DialogInterface

class CallbackClickListener(private val callback: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, anIndex: Int) {
        callback?.invoke()
        dialog.dismiss()
    }
}
