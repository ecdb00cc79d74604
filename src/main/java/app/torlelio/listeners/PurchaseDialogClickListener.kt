/*
 * Handles a click for one of two targets chosen by kind. Kind 0 toggles the email sign-in activity
 * between its current form and the premium-access form. Any other kind dismisses the not-free
 * disclaimer dialog and logs the press. The target is cast by kind, so a mismatched pair throws a
 * ClassCastException at click time.
 */
package app.torlelio.listeners

import accountability.dialogs.NotFreeDisclaimerDialog
import android.view.View
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

class PurchaseDialogClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as SignInWithEmailFloatingActivity
                val binding = activity.binding
                // The button label acts as the state: once this branch relabels button1 to the
                // continue text, the next click no longer matches and goes to setupViews.
                if (binding.button1!!.text.toString() == activity.getString(R.string.instead)) {
                    binding.titleText?.setText(activity.resources.getString(R.string.get_access_to_all_premium_features))
                    binding.subtitleText?.setText(activity.getString(R.string.setup_4_6_app_limit_schedules_block_social_playstore_settings_and_more))
                    binding.button1?.text = activity.getString(R.string.cont)
                    binding.inputLayout3?.visibility = View.VISIBLE
                    binding.button3?.visibility = View.VISIBLE
                    binding.button4?.visibility = View.GONE
                    binding.button2?.visibility = View.GONE
                } else {
                    activity.setupViews()
                }
            }
            else -> {
                (target as NotFreeDisclaimerDialog).dismiss()
                AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildClickParams("NotFreeDisclaimerDialog", "got_it_button"))
            }
        }
    }
}
