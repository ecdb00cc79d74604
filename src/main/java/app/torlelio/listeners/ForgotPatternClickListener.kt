/*
 * Follows the same kind dispatch as the other listeners. Kind 0 opens a yes/no dialog on
 * MyAccountSettingActivity whose answer goes to AccountSettingToggleHandler. Any other kind logs a
 * resend click and asks the ForgotPatternDialog for a fresh reset code.
 */
package app.torlelio.listeners

import android.view.View
import accountability.dialogs.ForgotPatternDialog
import app.analytics.AnalyticsLogger
import app.blocker.prompts.DialogHelper
import org.syretec.torlelio.activities.MyAccountSettingActivity

class ForgotPatternClickListener(// جو target خاص ڪلاس آهي جنهن ۾ يوزر ڪاروائي ٺاهيل آهي
    private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // --- MyAccountSettingActivity ---
                val activity = target as MyAccountSettingActivity
                DialogHelper.showYesNoDialog(activity, AccountSettingToggleHandler(activity))
            }
            else -> {
                // ForgotPatternDialog جي ڪيسز
                val dialog = target as ForgotPatternDialog
                // The event is logged before sendResetCode runs, so it is recorded even if sending
                // throws.
                AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildClickParams("ForgotPatternDialog", "resend"))
                dialog.sendResetCode()
            }
        }
    }
}
