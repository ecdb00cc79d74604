/*
 * Button listener that only dismisses the dialog, whichever button was pressed.
 */
package app.blocker.prompts

import android.content.DialogInterface

class DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, anIndex: Int) {
        dialog.dismiss()
    }
}
