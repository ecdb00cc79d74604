/*
 * Handles the result of a Firebase sign-in task. Loading is cleared first on either outcome. On
 * success it logs a PurchasePremium click event and opens the premium page when a plan was given.
 * On failure it logs the exception and shows a toast.
 */
package app.obderen

import android.content.Context
import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

// The completion listener of the anonymous sign-in on OnBoardingFragment.
class TaskCompletionHandler(
    val originalFragment: Any?,
    val activity: Any?
) : OnCompleteListener<AuthResult> {

    override fun onComplete(completedTask: Task<AuthResult>) {
        // The cast expects originalFragment to be an OnBoardingFragment; any other value throws
        // ClassCastException before loading is cleared.
        val fragment = originalFragment as OnBoardingFragment
        fragment.obdeRenViewModel.setLoading(false)

        if (completedTask.isSuccessful) {
            AnalyticsLogger.logEvent(
                "PurchasePremium",
                AnalyticsLogger.buildClickParams("OnBoardingFragment", "tryforfree_anonymous")
            )
            (activity as NewPurchasePremiumPlanDataItem?)?.let { plan ->
                fragment.openPremiumPage(plan)
            }
        } else {
            AppLogger.log("exception:- " + completedTask.exception)
            // fragment.context is null once the fragment is detached, so the application context
            // from AppContextProvider is used instead.
            val context: Context? = fragment.context
            val toastObject = makeToastFromRes(
                2131888346,
                context ?: AppContextProvider.appContext(),
                0
            )
            toastObject.show()
        }
    }
}
