/*
 * On click, opens PremiumFlotingActivity from the web screen. Through the FloatingActivityArgs
 * holder, it passes a purchase open purpose and OTHER as the source. The args are written into the
 * new intent before startActivity, so the purchase screen finds them at launch.
 */
package app.torlelio.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource
import splitties.bundle.putExtras

class PremiumUpgradeClickListener(
    private val activity: WebActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            val intent = Intent(this, PremiumFlotingActivity::class.java)
            // The purchase purpose is written into the new intent's extras.
            intent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
                mOpenFrom = PurchaseOpenSource.OTHER
            }
            startActivity(intent)
        }
    }
}
