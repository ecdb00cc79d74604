/*
 * Packs three unrelated actions into one callable, picked by kind: 0 logs a question click and
 * forwards it to the purchase callbacks, 1 switches the auth screen to forgot-password, and any
 * other value builds a WorkerContextHolder from the module's context.
 */
package app.premium.purchase

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger
import app.auth.AuthScreen
import app.download.di.DownloadModule
import app.filedownload.worker.WorkerContextHolder
import app.purchase.PremiumPurchaseCallbacks

class PremiumActionLambda(
    private val target: Any?,
    private val kind: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "i_have_question")
                (target as PremiumPurchaseCallbacks?)?.onPurchaseClicked()
                return Unit
            }
            1 -> {
                (target as MutableState<AuthScreen>).value = AuthScreen.FORGOT_PASSWORD
                return Unit
            }
            else -> {
                val module = target as DownloadModule
                return WorkerContextHolder(module.applicationContext)
            }
        }
    }
}
