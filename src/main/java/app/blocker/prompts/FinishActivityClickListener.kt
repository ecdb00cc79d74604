package app.blocker.prompts

import android.app.Activity
import android.content.DialogInterface

/**
 * Closes the alert and the screen that showed it.
 */
class FinishActivityClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
