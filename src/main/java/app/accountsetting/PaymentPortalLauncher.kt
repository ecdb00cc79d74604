package app.accountsetting

import android.app.Activity
import android.content.Intent
import org.syretec.torlelio.activities.PaymentWebViewActivity

/**
 * Opens payment page [redirectTo] (2 is the customer portal) from the account settings, for a
 * result with [requestCode]. Without [allowBack] the page opens in a fresh task and closes when
 * it is paused. [accountSettingsPage] tells the page it was opened from the account settings.
 */
fun PaymentWebViewActivity.Launcher.launch(
    _context: Activity,
    context: Activity,
    redirectTo: Int,
    requestCode: Int,
    allowBack: Boolean,
    accountSettingsPage: Boolean
) {
    val intent = Intent(context, PaymentWebViewActivity::class.java).apply {
        putExtra("webUrlId", redirectTo)
        putExtra("selectedPlan", 0)
        putExtra("paymentMethod", "")
        putExtra("planId", "")
        putExtra("accountSettingsPage", accountSettingsPage)
        if (!allowBack) {
            PaymentWebViewActivity.finishOnPause = true
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    _context.startActivityForResult(intent, requestCode)
}
