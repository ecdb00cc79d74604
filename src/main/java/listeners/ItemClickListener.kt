package listeners

import android.view.View
import accountability.dialogs.CancellationFeedbackDialog

/**
 * kind 1 submits the cancellation feedback of a CancellationFeedbackDialog (the target): the
 * checked option's position, counted from 1, is recorded as the reason; with no option checked
 * (the free-text forms) no reason is recorded, and the dialog closes either way.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val dialog = target as CancellationFeedbackDialog
                val group = dialog.binding.optionGroup
                val checked = group.findViewById<View>(group.checkedRadioButtonId)
                val reason = if (checked == null) 0 else group.indexOfChild(checked) + 1
                dialog.recordCancelReason(reason)
            }
        }
    }
}
