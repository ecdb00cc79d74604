/*
 * Handles the confirm button of CountdownDialog, which is clickable only after
 * DialogCountdownTimer.onFinish enables it.
 */
package accountability.dialogs

import android.view.View

class CountdownDialogClickListener(private val dialog: CountdownDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Execute confirm callback, then close
        dialog.onConfirm?.invoke()
        dialog.dismiss()
    }
}
