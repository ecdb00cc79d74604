/*
 * Dispatches on kind between two targets. Kind 0 is the manage-subscription action on
 * MyAccountSettingActivity. A signed-out user goes to sign-in. A subscriber is routed by the
 * payment method in the cached subscription JSON, either to the in-app manage screen or to a
 * Stripe portal requested through the activity's API client. Anyone else gets a toast. Any other
 * kind validates the name typed into EnterChatUsernameDialog and submits it through the dialog's
 * view model, with UsernameSubmitHandler taking the result.
 */
package app.torlelio.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import accessibility.MyAccessibilityServiceUtils
import accountability.dialogs.EnterChatUsernameDialog
import accountability.dialogs.UsernameSubmitHandler
import app.analytics.AnalyticsLogger
import app.auth.OpenPurpose
import app.blocker.prompts.CommonUtils
import app.toast.makeToastFromRes
import java.util.regex.Pattern
import json.JsonConverter
import splitties.bundle.with
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import org.syretec.torlelio.activities.MyAccountSettingActivity
import org.syretec.torlelio.activities.PaymentResultHandler
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.model.SetUserNameParam
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class MultiClickListener(// جو target خاص ڪلاس آهي جنهن ۾ يوزر ڪاروائي ٺاهيل آهي
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // --- MyAccountSettingActivity ---
                val activity = target as MyAccountSettingActivity
                AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildClickParams("MyAccountSettingActivity", "manage_subscription"))
                // A null current user leads to a toast and then the sign-in screen, opened with
                // the login/signup purpose.
                if (CommonUtils.getCurrentUser() == null) {
                    makeToastFromRes(2131888307, activity, Toast.LENGTH_SHORT).show()
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    val extrasSpec = SignInSignUpGlobalActivity.ExtrasSpec
                    // An Intent built from a class has no extras yet, so this normally starts from
                    // an empty Bundle. replaceExtras below puts the filled bundle back on the
                    // intent.
                    val extras = intent.extras ?: Bundle()
                    // The spec writes into the bundle only while it is attached
                    extras.with(extrasSpec) {
                        extrasSpec.openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    intent.replaceExtras(extras)
                    activity.startActivity(intent)
                } else {
                    val pref = TorleLioAppSharePref
                    // Both the flag and non-empty stored JSON are required. A set flag with empty
                    // data gets the same toast as no subscription, because there is nothing to
                    // parse.
                    if (pref.SUB_STATUS && pref.SUB_STATUS_DATA.length > 0) {
                        val data = JsonConverter().fromJson(SubscriptionStatusData::class.java, pref.SUB_STATUS_DATA) as SubscriptionStatusData
                        // The comparison ignores case, so "Google" also opens the in-app screen.
                        // Any other value takes the Stripe branch.
                        if (data.paymentMethod.equals("google", ignoreCase = true)) {
                            activity.startActivityForResult(Intent(activity, ManageSubscriptionFloatingActivity::class.java), 1639)
                        } else {
                            val apiCalls = activity.apiClient
                            // A missing customer id is sent as an empty string rather than
                            // skipping the request. PaymentResultHandler receives the result.
                            val stripeCustomerId = data.stripeCustomerId ?: ""
                            val callback = PaymentResultHandler(activity)
                            apiCalls.createStripeCustomerPortal(stripeCustomerId, callback)
                        }
                    } else {
                        makeToastFromRes(2131887683, activity, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // --- EnterChatUsernameDialog ---
                val dialog = target as EnterChatUsernameDialog
                dialog.binding.inputLayout!!.isErrorEnabled = false
                val userName = dialog.binding.inputLayout!!.editText!!.text.toString()
                // Lengths 0, 1 and 2 all get the same message, and only 3 or more characters reach
                // the pattern check. For example, "ab" lands in the final else and "abc" is
                // tested.
                if (userName.length == 0) {
                    dialog.binding.inputLayout?.isErrorEnabled = true
                    dialog.binding.inputLayout?.error = BlockerApplication.ContextHolder.getAppContext().getString(2131886990)
                } else if (userName.length >= 3) {
                    val pattern = Pattern.compile(MyAccessibilityServiceUtils.INVALID_USERNAME_PATTERN)
                    val matcher = pattern.matcher(userName)
                    // find() matches anywhere in the name, so one invalid stretch rejects the
                    // whole name.
                    if (matcher.find()) {
                        dialog.binding.inputLayout?.isErrorEnabled = true
                        dialog.binding.inputLayout?.error = BlockerApplication.ContextHolder.getAppContext().getString(2131887658)
                    } else {
                        // The button is hidden and the container's children are disabled while the
                        // request runs, which blocks a second submit.
                        dialog.binding.progressBar.visibility = View.VISIBLE
                        dialog.binding.button.visibility = View.GONE
                        CommonUtils.setChildrenEnabled(dialog.binding.container, false)
                        val param = SetUserNameParam(userName = userName)
                        val callback = UsernameSubmitHandler(dialog, userName)
                        dialog.viewModel.setUserNameOfUid(param, callback)
                    }
                } else {
                    dialog.binding.inputLayout!!.isErrorEnabled = true
                    dialog.binding.inputLayout!!.error = BlockerApplication.ContextHolder.getAppContext().getString(2131886990)
                }
            }
        }
    }
}
