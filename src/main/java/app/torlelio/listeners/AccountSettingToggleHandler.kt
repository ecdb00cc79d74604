/*
 * Reacts to a Boolean toggle on the account settings screen, choosing a path from the stored
 * partner flow preference. With "longSentences" it shows a LongSentenceDialog whose callback
 * reloads the account. With "timeDelay" it sends an access-code request at once. Otherwise, and
 * only when the toggle is true, it requests a partner access code, reloads the account, or sends a
 * signed-out user to sign-in. Each request path sets the progress views with false first and
 * passes a callback that sets them back with true.
 */
package app.torlelio.listeners

import android.content.Intent
import android.os.Bundle
import accountability.dialogs.LongSentenceDialog
import app.auth.OpenPurpose
import app.blocker.prompts.CommonUtils
import belderel.TorleLioApiCalls
import app.toast.makeToastFromRes
import com.google.gson.Gson
import splitties.bundle.with
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.MyAccountSettingActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class AccountSettingToggleHandler(private val settingsActivity: MyAccountSettingActivity) :
    (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // The preference is read once, so every branch check sees the same value; the
        // "longSentences" and "timeDelay" branches ignore booleanValue.
        val flowPreference = TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE
        if (flowPreference == "longSentences") {
            // Nothing happens when no user is signed in or ASK_ACCESS_CODE is off.
            if (CommonUtils.getCurrentUser() != null && TorleLioAppSharePref.ASK_ACCESS_CODE) {
                val actionCallback = AccountSettingTask(settingsActivity, 0)
                // The dialog's callback runs AccountSettingTask kind 0 through
                // NullableActionRunner, which calls MyAccountSettingActivity.reloadAccount on this
                // activity.
                LongSentenceDialog(
                    settingsActivity,
                    11,
                    { NullableActionRunner(actionCallback, 0)() }
                ).show()
            }
        } else if (flowPreference == "timeDelay") {
            val requestType =
                settingsActivity.getString(R.string.request_type_add_partner)
            val requestName = settingsActivity.getString(R.string.requestName_add_partner)
            // The body is an AccessCodeRequestDataModel with 18 and three empty strings,
            // serialized by Gson; the third branch builds the same body.
            val serializedRequest = Gson().toJson(
                AccessCodeRequestDataModel(18, "", "", "")
            )
            val accessCodeSendCallback =
                AccessCodeSendCallback(settingsActivity, requestType, requestName)
            // Set with false before the call; AccessCodeSendCallback sets the same views with true
            // when the reply arrives.
            CommonUtils.toggleViewState(
                null,
                settingsActivity.binding.progressBar,
                false,
                settingsActivity.binding.amountRow
            )
            // This branch sends without checking for a signed-in user or ASK_ACCESS_CODE.
            TorleLioApiCalls.sendAccessCodeRequest(
                requestType.toString(),
                requestName,
                serializedRequest.toString(),
                accessCodeSendCallback
            )

        } else {
            // A false toggle does nothing in this branch.
            if (booleanValue) {

                // Check if the current user exists
                if (CommonUtils.getCurrentUser() != null) {
                    if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                        // Request access code and send callback
                        val requestName = settingsActivity.getString(R.string.requestName_add_partner)
                        val requestType = settingsActivity.getString(R.string.request_type_add_partner)

                        // Serialize request data
                        val serializedRequest = Gson()
                            .toJson(AccessCodeRequestDataModel(18, "", "", ""))

                        CommonUtils.toggleViewState(
                            null,
                            settingsActivity.binding.progressBar,
                            false,
                            settingsActivity.binding.amountRow
                        )
                        // Unlike the timeDelay path, this goes through the activity's apiClient
                        // and reports through AccessCodeSendResultHandler, whose success message
                        // differs.
                        settingsActivity.apiClient.sendPartnerRequest(
                            requestType,
                            requestName,
                            serializedRequest,
                            AccessCodeSendResultHandler(
                                settingsActivity,
                                requestType,
                                requestName
                            )
                        )
                    } else {
                        // Reload account directly
                        MyAccountSettingActivity.reloadAccount(settingsActivity)
                    }
                } else {
                    makeToastFromRes(
                        R.string.action_happen_after_signing_in_only_string, settingsActivity, 0
                    ).show()
                    // Launch SignInSignUpGlobalActivity if no user is logged in
                    val intent = Intent(settingsActivity, SignInSignUpGlobalActivity::class.java)
                    val extrasSpec = SignInSignUpGlobalActivity.ExtrasSpec
                    // A freshly built Intent has no extras, so a new Bundle is used here.
                    val extras = intent.extras ?: Bundle()
                    // openPurpose is written into extras while the spec is attached to them.
                    extras.with(extrasSpec) {
                        extrasSpec.openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    // replaceExtras puts the filled Bundle back on the intent before the sign-in
                    // screen starts.
                    intent.replaceExtras(extras)
                    settingsActivity.startActivity(intent)
                }
            }
        }
    }
}
