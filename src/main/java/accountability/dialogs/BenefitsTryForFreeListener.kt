/*
 * Logs a try-for-free click, then runs the fragment's onTryForFree callback; nothing else happens
 * if it is null.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger

class BenefitsTryForFreeListener(private val fragment: BenefitsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildClickParams("BenefitsIntroFragment", "try_for_free_button"))
        fragment.onTryForFree?.invoke()
    }
}
