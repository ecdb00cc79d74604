/*
 * Closes whichever screen the listener was built for. With alertType 0 it finishes the floating
 * alert activity; otherwise it logs a close click under AppSetup and dismisses the use-type option
 * dialog.
 */
package app.torlelio.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import accountability.dialogs.AccountabilityPartnerUseTypeOptionDialog
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.activities.AlertFlotingActivity

// alertType 0: closes AlertFlotingActivity; any other value: closes the use-type option dialog.
class AlertCloseListener(
    @JvmField val target: Any,
    @JvmField val alertType: Int
) : View.OnClickListener {

    /**
     * target is cast without a check, so pairing a type with the wrong target throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (alertType) {
            0 -> {
                val activity: Activity = target as AlertFlotingActivity
                activity.finish()
            }

            else -> {
                val dialog: Dialog = target as AccountabilityPartnerUseTypeOptionDialog
                AnalyticsLogger.logPageClick(
                    "AppSetup",
                    "AccountabilityPartnerUseTypeOptionDialog",
                    "close"
                )
                dialog.dismiss()
            }
        }
    }
}
