/*
 * Cancel-button handler that reports false to the optional callback, then dismisses the dialog.
 */
package app.blocker.prompts

import android.content.DialogInterface

class NegativeClickListener(
    private val callback: ((Boolean) -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        callback?.invoke(false)
        dialog.dismiss()
    }
}
