package app.obderen

import android.content.Context
import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.c_2
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import java.util.Date

// Serves both as the completion listener of the anonymous sign-in on OnBoardingFragment
// and as the continuation that records the remote config fetch status.
class TaskCompletionHandler(
    val originalFragment: Any?,
    val activity: Any?
) : OnCompleteListener<Any?>, Continuation<Any?, Any?> {

    override fun onComplete(completedTask: Task<Any?>) {
        val fragment = originalFragment as OnBoardingFragment
        // Loading is cleared before branching, so it ends on both success and failure.
        fragment.getObdeRenViewModel2().setLoading(false)

        if (completedTask.isSuccessful) {
            AnalyticsLogger.logEvent(
                "PurchasePremium",
                AnalyticsLogger.buildClickParams("OnBoardingFragment", "tryforfree_anonymous")
            )
            (activity as NewPurchasePremiumPlanDataItem?)?.let { plan ->
                fragment.startPurchase(plan)
            }
        } else {
            AppLogger.log("exception:- " + completedTask.exception)
            // A fragment detached from its host has no context, so the app context is used
            // instead.
            val context: Context? = fragment.context
            val toastObject = makeToastFromRes(
                2131888346,
                context ?: AppContextProvider.appContext(),
                0
            )
            toastObject.show()
        }
    }

    /**
     * On this path the two fields hold the fetch object and its start Date, both cast without
     * checks.
     */
    override fun then(task: Task<Any?>): Any? {
        val configFetch = originalFragment as c_2
        val date = activity as Date
        if (task.isSuccessful) {
            val fetchStorage = configFetch.g
            // The edit runs under the storage lock, so the status and time are written together.
            synchronized(fetchStorage.b) {
                fetchStorage.a
                    .edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception leaves the stored status unchanged.
            if (exception != null) {
                // Throttled fetches take a different path from other failures.
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    configFetch.g.g()
                } else {
                    configFetch.g.f()
                }
            }
        }
        // The same task is returned, so later continuations see its result unchanged.
        return task
    }
}
