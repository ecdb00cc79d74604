/*
 * Click listener that closes its target by kind: kind 0 finishes a PatternLockActivity, and any
 * other kind dismisses a GoogleMeetCalendarGuideDialog.
 */
package app.torlelio.listeners

import android.view.View
import accountability.dialogs.GoogleMeetCalendarGuideDialog
import org.syretec.torlelio.activities.PatternLockActivity

class CloseClickListener(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as PatternLockActivity).let {
                    // With openPurposeType 1 the whole task is removed; otherwise only this
                    // activity finishes.
                    if (it.openPurposeType == 1) {
                        it.finishAndRemoveTask()
                    } else {
                        it.finish()
                    }
                }
            }

            else -> {
                (target as GoogleMeetCalendarGuideDialog).dismiss()
            }
        }
    }
}
