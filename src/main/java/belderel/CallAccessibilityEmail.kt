/*
 * Sends an accessibility email about the given friend through the API service and reports the
 * outcome to an optional callback on the main thread. invoke first passes a stored preference
 * value through decodeBase64 and checks that the result is a valid email. If it is valid and
 * sending to the partner is enabled, the request goes out directly; otherwise the signed-in user
 * check below decides whether it is sent. Success is reported only when the response body's status
 * is the string "success".
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.features.accessibilityService.data.AccessibilityEmailParams
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

class CallAccessibilityEmail(
    private val sendToAccountabilityPartner: Boolean,
    private val mTorlelioApiCalls: TorleLioApiCalls,
    private val friendEmail: String,
    private val friendName: String,
    private val callback: ((Boolean) -> Unit)? = null,
) {
    suspend fun invoke(){
        // Stays false on every path unless a response reports "success", so skipped sends, null
        // bodies and thrown exceptions all yield false.
        var isSuccess = false
        try {
            val decodeAccountabilityEmail: String =
                CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
            val isValidEmail: Boolean = CommonUtils.isValidEmail(decodeAccountabilityEmail)
            // Both conditions must hold; an invalid decoded address or a false flag routes to the
            // fallback branch instead.
            if (isValidEmail && sendToAccountabilityPartner) {
                val params = AccessibilityEmailParams(
                    friendEmail = friendEmail,
                    friendName = friendName,
                )
                val returnMessage = mTorlelioApiCalls.getApiService()
                    .sendAccessibilityEmail(params)
                // A null body makes the safe call yield null, so the comparison fails and the
                // result stays false.
                if (returnMessage.body()?.status == "success") {
                    isSuccess = true
                }
            } else {
                // Fallback: the same email is only sent when a signed-in user has an email address
                val email: String? = CommonUtils.currentUser?.email
                if (email != null && email.isNotEmpty()) {
                    val params = AccessibilityEmailParams(
                        friendEmail = friendEmail,
                        friendName = friendName,
                    )
                    val returnMessage = mTorlelioApiCalls.getApiService()
                        .sendAccessibilityEmail(params)
                    if (returnMessage.body()?.status == "success") {
                        isSuccess = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            AppLogger.logError(e)
        }
        // This runs after the try/catch, so the callback fires once per invoke, even after a
        // logged exception.
        withContext(Dispatchers.Main) {
            callback?.invoke(isSuccess)
        }
    }
}
