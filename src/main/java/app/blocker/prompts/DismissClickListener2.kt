/*
 * Click handler that dismisses the dialog and does nothing else.
 */
package app.blocker.prompts

import android.content.DialogInterface

class DismissClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
