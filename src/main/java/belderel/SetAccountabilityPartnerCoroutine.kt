/*
 * Registers the given email as the current user's accountability partner through addPartner, and
 * reports the result to an optional callback on the main thread. Both userId and senderId come
 * from the current user's uid. Exceptions, including a missing user or email hitting `!!`, are
 * logged and turn into a null response, which means failure.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidParam
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

suspend fun TorleLioApiCalls.setAccountabilityPartnerCoroutine(
    partnerEmail: String,
    callback: ((String, Boolean) -> Unit)?,
) {
    val response: SetAccountabilityPartnerAndroidResponse? = try {
        val apiService = getApiService()
        val param = CommonUtils.currentUser!!
        val userId = param.uid
        val param2 = CommonUtils.currentUser!!
        val senderId = param2.uid
        val param3 = CommonUtils.currentUser!!
        val senderEmail = param3.email!!
        val receiverEmail = partnerEmail
        val senderFcmToken = CommonUtils.fcmToken
        val status = if (TorleLioAppSharePref.SUB_STATUS) "active" else "inactive"
        apiService.addPartner(
            SetAccountabilityPartnerAndroidParam(
                userId, senderId, senderEmail, receiverEmail, senderFcmToken, status
            )
        ).body
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }
    withContext(Dispatchers.Main) {
        val isSuccess = response?.status == "success"
        if (isSuccess) {
            // On success the callback gets the verification code, or an empty string if the code
            // is absent. The code is stored in FRIEND_REQUEST_IDS only when it is non-null, and
            // only after the callback has run.
            callback?.invoke(
                response?.data?.verificationCode ?: "",
                true
            )
            response?.data?.verificationCode?.let { TorleLioAppSharePref.FRIEND_REQUEST_IDS.add(it) }
        } else {
            // On failure with a response, the server's status text is passed back. Only a null
            // response falls back to the localized generic error message.
            callback?.invoke(
                response?.status ?: BlockerApplication.instance.getString(R.string.error_occured),
                false
            )
        }
    }
}
