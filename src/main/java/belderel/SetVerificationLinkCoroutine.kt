package belderel

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import org.syretec.torlelio.model.SetVerificationLinkParameterTrueParam

internal class SetVerificationLinkCoroutine(
    private val apiCalls: TorleLioApiCalls,
    private val user: FirebaseUser,
    private val verificationLink: String,
) {
    /**
     * Sends the link for user.uid; errors are logged, then scope is used for the follow-up user
     * fetch.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val userId = user.uid
            val params = SetVerificationLinkParameterTrueParam(userId = userId, verificationLink = verificationLink)
            apiCalls.apiService.setTimeDelayLinksParameterTrue(params)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // Refresh the user data whether or not the update succeeded.
        apiCalls.fetchAndroidUser(scope, IgnoreUserDataResult)
    }
}
