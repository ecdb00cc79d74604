/*
 * Handles the cancel-subscription button by logging the click and opening a confirmation dialog
 * whose OK and Cancel buttons both report to one PlanSelectionHandler built around the activity.
 */
package app.torlelio.listeners

import app.analytics.AnalyticsLogger
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.blocker.prompts.ButtonLabelsListener
import app.blocker.prompts.CancelClickListener
import app.blocker.prompts.ConfirmClickListener2
import dialogstyle.messageRes
import dialogstyle.titleRes
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity

class CancelConfirmClickListener(
    private val activity: ManageSubscriptionFloatingActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "ManageSubscriptionFloatingActivity", "Cancel_Subscription_Button"
            )
        )
        // One handler is shared by both buttons, so either choice ends up in the same object.
        val selectionHandler = PlanSelectionHandler(activity)
        AlertDialog.Builder(activity).apply {
            titleRes(2131888426)
            messageRes(2131888425)
            setPositiveButton(android.R.string.ok, ConfirmClickListener2(selectionHandler))
            setNegativeButton(android.R.string.cancel, CancelClickListener(selectionHandler))
        }.create().apply {
            // The show listener is attached before show() so it is in place when the dialog first
            // appears; it receives both the dialog and the activity.
            setOnShowListener(ButtonLabelsListener(this, activity))
        }.show()
    }
}
