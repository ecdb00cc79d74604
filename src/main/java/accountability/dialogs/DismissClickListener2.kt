/*
 * Logs a dismiss click for SuccessFailDialog and runs its optional onDismiss callback before
 * closing it.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger

class DismissClickListener2(val dialog: SuccessFailDialog) : View.OnClickListener {
    override fun onClick(view: View) {

        AnalyticsLogger.logEvent("Other", AnalyticsLogger.buildClickParams("SuccessFailDialog", "Dismiss"))
        dialog.onDismiss?.invoke()
        dialog.dismiss()
    }
}
