/*
 * Sets the user's time-delay link parameter true on the server, then refreshes the Android user
 * data through fetchAndroidUser, passing the caller's scope and a no-op callback. A separate
 * extension function sends the same parameter type to the verification-link endpoint instead. That
 * function does no refresh and logs failures with logError.
 */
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
     * The scope is only forwarded to fetchAndroidUser. The update request runs in the caller's own
     * context. A failed update is logged and does not stop the refresh.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val userId = user.uid
            val params = SetVerificationLinkParameterTrueParam(userId = userId, verificationLink = verificationLink)
            apiCalls.getApiService().setTimeDelayLinksParameterTrue(params)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // Refresh the user data whether or not the update succeeded.
        apiCalls.fetchAndroidUser(scope, IgnoreUserDataResult)
    }
}

// ──────────────────────────────────────────────────────────────────────────
// Coroutine API — setVerificationLinkParameterTrue
//
// Fire-and-forget; exceptions are logged.
// ──────────────────────────────────────────────────────────────────────────
internal suspend fun TorleLioApiCalls.setVerificationLinkCoroutine(
    user: FirebaseUser,
    verificationLink: String,
) {
    try {
        getApiService().setVerificationLinkParameterTrue(
            SetVerificationLinkParameterTrueParam(user.uid, verificationLink),
        )
    } catch (e: Exception) {
        AppLogger.logError(e)
    }
}
