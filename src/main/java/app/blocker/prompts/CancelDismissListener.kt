/*
 * Sends false to an optional BooleanCallback on click, and always dismisses the dialog afterwards.
 */
package app.blocker.prompts

import android.content.DialogInterface

class CancelDismissListener(private val callback: BooleanCallback?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(false)
        dialog.dismiss()
    }
}
