/*
 * Sends an add-request for the target email, name and uid on behalf of the current user, and
 * reports the outcome to an optional callback on the main thread. The request carries the sender's
 * uid, FCM token and email, a value decoded from shared preferences, and the subscription flag
 * turned into "active" or "inactive". Any exception while building or sending the request is
 * logged and treated as a failure. When the body status is "success", the returned verification
 * code is recorded in FRIEND_REQUEST_IDS.
 */
package belderel

import network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.CreateVerificationSessionAndroidParamsNew
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

suspend fun TorleLioApiCalls.createVerificationSessionCoroutine(
    targetEmail: String,
    targetName: String,
    targetUid: String,
    callback: ((String, Boolean) -> Unit)?,
) {
    val response: ApiResponse<SetAccountabilityPartnerAndroidResponse>? = try {
        val apiService = getApiService()
        // If there is no current user or the user has no email, the `!!` throws. The catch below
        // logs it and turns the response into null, which makes the callback report the error.
        val param = CommonUtils.currentUser!!
        val senderId = param.uid
        val senderFcmToken = CommonUtils.fcmToken
        val param2 = CommonUtils.currentUser!!
        val senderEmail = param2.email!!
        val decodeBase64 = CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
        val status = if (TorleLioAppSharePref.SUB_STATUS) "active" else "inactive"
        apiService.addRequest(
            CreateVerificationSessionAndroidParamsNew(
                senderId, senderFcmToken, senderEmail, decodeBase64, targetEmail, targetName,
                "", targetUid, status
            )
        )
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }
    // The callback runs on the main thread. A missing verification code still adds an empty string
    // to FRIEND_REQUEST_IDS.
    withContext(Dispatchers.Main) {
        if (response?.body?.status == "success") {
            TorleLioAppSharePref.FRIEND_REQUEST_IDS.add(response.body?.data?.verificationCode ?: "")
            callback?.invoke("success", true)
        } else {
            callback?.invoke(BlockerApplication.instance.getString(R.string.error_occured), false)
        }
    }
}
