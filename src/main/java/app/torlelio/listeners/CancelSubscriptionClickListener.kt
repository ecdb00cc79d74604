/*
 * Logs a cancel-subscription click, then submits the cancel reason currently held by the activity.
 */
package app.torlelio.listeners

import app.analytics.AnalyticsLogger
import android.view.View
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity

class CancelSubscriptionClickListener(
    private val activity: ManageSubscriptionFloatingActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "ManageSubscriptionFloatingActivity", "Cancel_Subscription_Button"
            )
        )
        // The argument is read from the activity itself, so the submitted value is whatever
        // pendingState holds at click time.
        activity.submitCancelReason(activity.pendingState)
    }
}
