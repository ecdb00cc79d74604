/*
 * Type 0 finishes the email sign-in activity without logging anything. Any other type logs a close
 * click under Streak and dismisses the country picker dialog.
 */
package app.torlelio.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import accountability.dialogs.SelectCountryDialog
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

// alertType 0: closes SignInWithEmailFloatingActivity; any other value: closes SelectCountryDialog.
class DismissClickListener(
    @JvmField val target: Any,
    @JvmField val alertType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (alertType) {
            0 -> {
                val activity: Activity = target as SignInWithEmailFloatingActivity
                activity.finish()
            }

            else -> {
                // A non-zero type with any target other than SelectCountryDialog fails on this
                // cast.
                val selectCountryDialog: Dialog = target as SelectCountryDialog
                AnalyticsLogger.logPageClick(
                    "Streak",
                    "SelectCountryDialog",
                    "close"
                )
                selectCountryDialog.dismiss()
            }
        }
    }
}
