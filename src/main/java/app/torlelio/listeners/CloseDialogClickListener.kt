/*
 * Logs a close-dialog click and ends the floating subscription activity as cancelled.
 */
package app.torlelio.listeners

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.view.View
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity

class CloseDialogClickListener(
    private val activity: ManageSubscriptionFloatingActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "ManageSubscriptionFloatingActivity", "Close_Dialog_Button"
            )
        )
        // The result is set before finish() so the caller receives RESULT_CANCELED with an empty
        // Intent rather than no data.
        activity.setResult(Activity.RESULT_CANCELED, Intent())
        activity.finish()
    }
}
