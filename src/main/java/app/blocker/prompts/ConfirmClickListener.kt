package app.blocker.prompts

import android.content.DialogInterface

/**
 * Closes the alert; the screen behind it stays.
 */
class ConfirmClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
