package belderel

import com.google.firebase.auth.FirebaseUser
import logging.AppLogger
import org.syretec.torlelio.model.SetVerificationLinkParameterTrueParam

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
        // The response is never inspected, so a failed or rejected call looks the same as success.
        getApiService().setVerificationLinkParameterTrue(
            SetVerificationLinkParameterTrueParam(user.uid, verificationLink),
        )
    } catch (e: Exception) {
        // Errors are only logged and never rethrown, so the caller cannot detect them.
        AppLogger.logError(e)
    }
}
