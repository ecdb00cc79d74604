package app.torlelio.listeners

import android.view.View
import accountability.dialogs.BenefitsFragment
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

class MoreInfoClickListener(
    private val activity: IntroPremiumPurchaseActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // This matches kind 0 of BackOrMoreInfoClickListener, except that btnName here is
        // "more_Info" rather than "more_info".
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "IntroPremiumPurchaseActivity",
                "more_Info",
            ),
        )
        BenefitsFragment().apply {
            onTryForFree = ActivityCallbackFunction(activity, 0)
            show(activity.supportFragmentManager, TAG)
        }
    }
}
