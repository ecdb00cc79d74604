package app.torlelio.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import purchase.PurchaseOpenPurpose

class PremiumUpgradeClickListener(
    private val activity: WebActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            val intent = Intent(this, PremiumFlotingActivity::class.java)
            val args = PremiumFlotingActivity.FloatingActivityArgs
            // A newly built intent has no extras, so a fresh Bundle receives the purchase purpose.
            val extras = intent.extras ?: Bundle()
            // The holder points at extras only during the write, and finally clears it; the filled
            // bundle then replaces the intent's extras.
            try {
                args.currentBundle = extras
                args.openPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
            } finally {
                args.currentBundle = null
            }
            intent.replaceExtras(extras)
            startActivity(intent)
        }
    }
}
