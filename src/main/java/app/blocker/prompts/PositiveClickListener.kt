/*
 * Ok-button handler that reports true to the optional callback, then dismisses the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface

class PositiveClickListener(
    private val callback: ((Boolean) -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        callback?.invoke(true)
        dialog.dismiss()
    }
}
