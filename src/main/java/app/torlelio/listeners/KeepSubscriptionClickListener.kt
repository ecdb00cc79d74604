/*
 * Handles two click kinds: kind 0 logs a keep-subscription click and closes the floating activity,
 * and any other kind dismisses a BlockerWebsiteDialog.
 */
package app.torlelio.listeners

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.view.View
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import accountability.dialogs.BlockerWebsiteDialog

class KeepSubscriptionClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ManageSubscriptionFloatingActivity
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams(
                        "ManageSubscriptionFloatingActivity", "Keep_Subscription_Button"
                    )
                )
                // Keeping the subscription reports RESULT_CANCELED with an empty Intent, the same
                // result the close button sends, so the caller cannot tell the two apart by result
                // code.
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                activity.finish()
            }

            else -> (target as BlockerWebsiteDialog).dismiss()
        }
    }
}
