/*
 * Logs a more_Info click on the purchase intro screen and shows a BenefitsFragment over that
 * activity. The fragment's try-for-free callback is an ActivityCallbackFunction of kind 0. This
 * matches kind 0 of BackOrMoreInfoClickListener except for the event label's capitalisation.
 */
package app.torlelio.listeners

import android.view.View
import accountability.dialogs.BenefitsFragment
import accountability.dialogs.BenefitsFragment.Companion.TAG
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

class MoreInfoClickListener(
    private val activity: IntroPremiumPurchaseActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "IntroPremiumPurchaseActivity",
                "more_Info",
            ),
        )
        BenefitsFragment().apply {
            onTryForFree = ActivityCallbackFunction(this@MoreInfoClickListener.activity, 0)
            show(this@MoreInfoClickListener.activity.supportFragmentManager, TAG)
        }
    }
}
