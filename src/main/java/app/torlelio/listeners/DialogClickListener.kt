/*
 * Click handler shared by two screens and chosen by kind. Kind 0 casts the target to
 * MyAccountSettingActivity and runs its back action. Any other value casts it to
 * ForgotPatternDialog and checks the typed reset code. The casts are unchecked, so a mismatched
 * kind and target throws ClassCastException.
 */
package app.torlelio.listeners

import android.view.View
import android.widget.Toast
import accountability.dialogs.ForgotPatternDialog
import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import app.toast.makeToastFromRes
import org.syretec.torlelio.activities.MyAccountSettingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class DialogClickListener(// جو target خاص ڪلاس آهي جنهن ۾ يوزر ڪاروائي ٺاهيل آهي
    private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // --- MyAccountSettingActivity ---
                (target as MyAccountSettingActivity).onBackPressed()
            }
            else -> {
                // ForgotPatternDialog جي ڪيسز
                val dialog = target as ForgotPatternDialog
                AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildClickParams("ForgotPatternDialog", "submit"))
                // Only a six-character entry equal to generatedCode passes. For example, "12345"
                // is too short and skips the comparison, and a wrong six-character code fails it.
                // Both fall through to the error below.
                if (dialog.binding.inputLayout!!.editText!!.text.toString().length == 6) {
                    if (dialog.binding.inputLayout!!.editText!!.text.toString() == dialog.generatedCode) {
                        dialog.binding.inputLayout!!.isErrorEnabled = false
                        // The stored pattern password is blanked before the success toast and
                        // dismiss. The early return keeps the error lines below from running.
                        TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = ""
                        makeToastFromRes(2131887847, AppContextProvider.getContext(), Toast.LENGTH_LONG).show()
                        dialog.dismiss()
                        return
                    }
                }
                dialog.binding.inputLayout!!.isErrorEnabled = true
                dialog.binding.inputLayout!!.error = dialog.contextObj.getString(2131887102)
            }
        }
    }
}
