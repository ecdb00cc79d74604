/*
 * Acts on a DialogChoice: DONT_SHOW clears the IS_BLOCK_ONE_DAY_DIALOG_SHOW preference, CLICK_HERE
 * opens PremiumFlotingActivity for purchase, and any other choice does nothing.
 */
package app.switchpage.ui

import android.content.Intent
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.PurchaseOpenPurpose
import app.tips.DialogChoice
import splitties.bundle.putExtras

object SwitchPageInfoClickListener {
    operator fun invoke(choice: DialogChoice) {
        when (choice) {
            DialogChoice.DONT_SHOW -> TorleLioAppSharePref.IS_BLOCK_ONE_DAY_DIALOG_SHOW = false
            DialogChoice.CLICK_HERE -> {
                val context = BlockerApplication.getAppContext()
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an Activity.
                val intent = Intent(context, PremiumFlotingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                intent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                    mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
                }
                context.startActivity(intent)
            }
            else -> Unit
        }
    }
}
