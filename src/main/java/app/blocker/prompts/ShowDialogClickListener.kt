/*
 * On click, dismisses the current dialog first, then opens a new ForgotPatternDialog built with
 * the stored context.
 */
package app.blocker.prompts

import android.content.Context
import android.content.DialogInterface
import accountability.dialogs.ForgotPatternDialog

class ShowDialogClickListener(private val context: Context) :
    DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            ForgotPatternDialog(context).show()
        }
    }
