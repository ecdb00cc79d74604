package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import logging.AppLogger
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity

/**
 * Ends the anonymous sign-in that a purchase needs: on success the purchase page opens, on
 * failure nothing more happens.
 */
class SignInCompleteListener(private val activity: IntroPremiumPurchaseActivity) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            activity.launchPremiumPurchase()
        } else {
            AppLogger.log("signInAnonymously failed: ${task.exception?.message}")
        }
    }
}
