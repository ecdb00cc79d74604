/*
 * Builds the label/value rows for an account screen: account status, subscription status, payment
 * method and plan, all read from shared preferences. The subscription status comes from parsing
 * the stored subscription JSON. When there is an end date, it is formatted into an expiry line,
 * and the resulting text is also shown in a toast. The payment method and plan rows are added only
 * when that data is present or the user is subscribed. The list is returned for the caller to
 * place in state.
 */
package app.accountsetting

import android.widget.Toast
import java.util.Locale
import json.JsonConverter
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingViewModel
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.callbacks.ToastHelper
import app.blocker.prompts.CommonUtils

suspend fun NewMyAccountSettingViewModel.initSubscriptionDetailCoroutine(): ArrayList<Pair<String, String>> {
    val accountSettingDataRepo = dataRepository
    val scheduleList = arrayListOf<Pair<String, String>>()
    val mContext = accountSettingDataRepo.appContext

    //get account status start
    val userBillingStatus = if (TorleLioAppSharePref.SUB_STATUS) mContext.getString(R.string.active)
    else mContext.getString(R.string.Inactive)

    // This first row is always added, showing Active or Inactive according to the SUB_STATUS flag
    // alone.
    scheduleList.add(Pair(mContext.getString(R.string.Account_Status), userBillingStatus))

    // get subscription status start
    var billingStatus = "Inactive"
    // billingStatus keeps the literal "Inactive" unless the user is subscribed and SUB_STATUS_DATA
    // is non-empty.
    if (TorleLioAppSharePref.SUB_STATUS) {
        AppLogger.debug("TorleLioAppSharePref.SUB_STATUS_DATA==>>" + TorleLioAppSharePref.SUB_STATUS_DATA)
        if (TorleLioAppSharePref.SUB_STATUS_DATA.isNotEmpty()) {
            val dataModel = JsonConverter().fromJson(SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA)
            var userWarningMessage = ""
            val endDate: String? = dataModel.endDate
            val displayStatus: String? = dataModel.displayStatus
            // An empty end date or "0" means no expiry is known, so only the uppercased display
            // status is used.
            if (!endDate.isNullOrEmpty() && !endDate.equals("0", true)) {
                try {
                    if (displayStatus != null) {
                        // Google end dates are in milliseconds, others in seconds
                        val firstParagraph = if (dataModel.paymentMethod.equals("google", true)) {
                            CommonUtils.formatDate(endDate.toLong())
                        } else {
                            // Non-google end dates are in seconds and are scaled to milliseconds,
                            // e.g. "1000" becomes 1000000 before formatting.
                            CommonUtils.formatDate(endDate.toLong() * 1000)
                        }
                        // A status other than active gets an expiry line in markup, e.g. "expired"
                        // becomes "EXPIRED<br>" plus the expiry label and the formatted date.
                        userWarningMessage = if (!displayStatus.equals("active", true)) {
                            displayStatus.uppercase(Locale.getDefault()) + "<br>" + mContext.getString(R.string.exp_string) + " " + firstParagraph + "</br>"
                        } else {
                            "${displayStatus.uppercase(Locale.getDefault())}"
                        }
                    }
                } catch (e: Exception) {
                    // toLong throws on a non-numeric end date, and then the plain uppercased
                    // status is used instead.
                    AppLogger.error(e)
                    if (displayStatus != null) {
                        userWarningMessage = displayStatus.uppercase(Locale.getDefault())
                    }
                }
            } else if (displayStatus != null) {
                userWarningMessage = displayStatus.uppercase(Locale.getDefault())
            }
            // The toast shows the same text stored as the status and can be empty when
            // displayStatus is null.
            ToastHelper.show(userWarningMessage, Toast.LENGTH_SHORT)
            billingStatus = userWarningMessage
        } else {
            mContext.getString(R.string.Inactive).uppercase(Locale.getDefault())
        }
    } else {
        mContext.getString(R.string.Inactive).uppercase(Locale.getDefault())
    }
    scheduleList.add(Pair(mContext.getString(R.string.Subscription_Status), billingStatus))

    // get payment status start
    val androidUserApiData = CommonUtils.fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA)
    // Missing user data or premium information yields an empty string, which skips the payment row
    // below.
    val paymentMethod: String = androidUserApiData?.premiumInformation?.paymentMethod ?: ""
    if (paymentMethod.length > 0) {
        scheduleList.add(Pair(mContext.getString(R.string.Payment_method), paymentMethod))
    }

    // get plan available start
    try {
        // The JSON is parsed again here, and a parse failure only drops the plan row after being
        // logged, so the list is still returned.
        val dataModel = JsonConverter().fromJson(SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA)
        if (TorleLioAppSharePref.SUB_STATUS) {
            // A null plan is shown as an empty value.
            scheduleList.add(Pair(mContext.getString(R.string.Subscription_plan), dataModel.displayPlan ?: ""))
        }
    } catch (ex: Exception) {
        AppLogger.exception(ex)
    }
    return scheduleList
}
