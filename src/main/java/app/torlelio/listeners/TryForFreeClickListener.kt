/*
 * Logs a try-for-free click on the purchase intro screen, then runs VisibilityToggleCoroutine for
 * the activity in a coroutine on the main dispatcher.
 */
package app.torlelio.listeners

import android.view.View
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers as MainDispatchers
import kotlinx.coroutines.GlobalScope as AppCoroutineScopes
import kotlinx.coroutines.launch
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

class TryForFreeClickListener(
    private val activity: IntroPremiumPurchaseActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "IntroPremiumPurchaseActivity",
                "try_for_free_button",
            ),
        )
        // GlobalScope is not bound to the activity's lifecycle, so this work is not cancelled when
        // the activity is destroyed.
        AppCoroutineScopes.launch(MainDispatchers.Main) {
            VisibilityToggleCoroutine(activity).run()
        }
    }
}
