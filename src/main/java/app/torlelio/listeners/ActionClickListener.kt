/*
 * Click listener that, for kind 0, asks a PatternLockActivity user to confirm a pattern password
 * reset in an alert dialog; any other kind does nothing.
 */
package app.torlelio.listeners

import android.view.View
import dialogstyle.messageRes as applyMessage
import dialogstyle.titleRes as applyTitle
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.PositiveButtonColorListener
import app.blocker.prompts.ShowDialogClickListener
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.PatternLockActivity

class ActionClickListener(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // target must be a PatternLockActivity, or the cast throws ClassCastException.
            0 -> {
                (target as PatternLockActivity).let { activity ->
                    AlertDialog.Builder(activity).apply {
                        applyTitle(R.string.sfx_dialog_btn_reset_password)
                        applyMessage(R.string.sfx_dialog_btn_reset_message)
                        // OK hands over to ShowDialogClickListener with the activity; Cancel only
                        // closes the dialog.
                        setPositiveButton(android.R.string.ok, ShowDialogClickListener(activity))
                        setNegativeButton(android.R.string.cancel, null)
                    }.create().apply {
                        // PositiveButtonColorListener receives the created dialog and runs once it
                        // is shown.
                        setOnShowListener(PositiveButtonColorListener(this))
                    }
                }
                    .show()
            }
        }
    }
}
