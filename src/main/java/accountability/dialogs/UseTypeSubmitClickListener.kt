/*
 * Handles the submit click of AccountabilityPartnerUseTypeOptionDialog by logging it, dismissing
 * the dialog, and then branching first on source and then on useAppType. With source 2, choice 1
 * sends a partner request when ASK_ACCESS_CODE is on and otherwise saves the choice. Choice 2
 * saves it, and any other choice is only logged. Every other source stores useAppType in
 * ACCOUNTABILITY_PARTNER_USE_APP_TYPE before saving it, which the source 2 branch never does.
 */
package accountability.dialogs

import belderel.TorleLioApiCalls
import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import com.google.gson.Gson
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class UseTypeSubmitClickListener(val dialog: AccountabilityPartnerUseTypeOptionDialog) : View.OnClickListener {
    override fun onClick(view: View) {

        AnalyticsLogger.logPageClick("AppSetup", "AccountabilityPartnerUseTypeOptionDialog", "submit")
        // The dialog is dismissed first, and its source, useAppType, activity and setLoading are
        // still used afterward.
        dialog.dismiss()
        val source = dialog.source

        if(source == 2){
            AppLogger.tree.logInfo("OPEN_FROM_AP_LANDING_ACTIVITY==>>")

            if(dialog.useAppType == 1){

                if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                    val buddyKey = BlockerApplication.getAppContext().getString(R.string.email_key)
                    val context = BlockerApplication.getAppContext().getString(R.string.blockerxapp)
                    // The request model is serialized to JSON with Gson and passed with two string
                    // resources to sendPartnerRequest.
                    val connectionRequest = Gson().toJson(AccessCodeRequestDataModel(17, "", "", ""))
                    dialog.setLoading(true)

                    TorleLioApiCalls().let { apiCalls ->
                        apiCalls.sendPartnerRequest(buddyKey, context, connectionRequest) { message, isSuccess ->
                            dialog.setLoading(false)

                            // On success the message is the submitted text plus the base64-decoded
                            // FRIENDEMAIL_SECRET; on failure it is the callback's message. Any
                            // exception while building or showing the alert is logged and not
                            // rethrown.
                            try {
                                val title = if (isSuccess) BlockerApplication.getAppContext().getString(R.string.success) else BlockerApplication.getAppContext().getString(R.string.alert)
                                val messageTemp = if (isSuccess) BlockerApplication.getAppContext().getString(R.string.request_submitted_msg_) + CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET) else message
                                DialogHelper.showAlert(dialog.activity, title, messageTemp)
                            } catch (e: Exception) {
                                AppLogger.tree.logError(e)
                            }
                        }
                    }
                }
                else{
                    AccountabilityPartnerUseTypeOptionDialog.saveUseAppType(dialog.useAppType)
                }
            }
            else if(dialog.useAppType == 2){
                AccountabilityPartnerUseTypeOptionDialog.saveUseAppType(dialog.useAppType)
            }
            else{
                AppLogger.tree.logInfo("==>>")

            }
        }
        else if(source == 1){
            // Source 1 and every other source do the same, so with useAppType 2 the preference
            // becomes 2 while saveUseAppType passes false.
            TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE = dialog.useAppType
            AccountabilityPartnerUseTypeOptionDialog.saveUseAppType(dialog.useAppType)
            AppLogger.tree.logInfo("else==>>")
        }
        else{
            TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE = dialog.useAppType
            AccountabilityPartnerUseTypeOptionDialog.saveUseAppType(dialog.useAppType)
            AppLogger.tree.logInfo("else==>>")
        }
    }
}
