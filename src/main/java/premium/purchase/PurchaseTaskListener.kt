/*
 * Finishes the anonymous Firebase sign-in that PurchasePremiumFragment starts when no user exists.
 * It first clears the fragment's loading flag. On success it logs the event and continues with
 * purchasePlan for the chosen plan, skipping that step when the plan is null. On failure it logs
 * the exception and shows a short toast, leaving the dialog open.
 */
package premium.purchase

import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PurchaseTaskListener(
    val fragment: PurchasePremiumFragment,
    val planItem: NewPurchasePremiumPlanDataItem?
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // Cleared before branching so both outcomes hide the loading state.
        fragment.viewModel.setLoading(false)
        if (task.isSuccessful) {
            AnalyticsLogger.logEvent(
                "PurchasePremium",
                AnalyticsLogger.buildClickParams(
                    "NofapLifetimePurchesDialog",
                    "tryforfree_anonymous"
                )
            )
            planItem?.let { fragment.purchasePlan(it) }
        } else {
            AppLogger.log(task.exception.toString())
            val toast = makeToastFromRes(
                2131888346,
                fragment.context ?: AppContextProvider.getAppContext(),
                0
            )
            toast.show()
        }
    }
}
