/*
 * Handles a premium purchase result. It stops the loading state and compares the bought product
 * ids with the plan id saved in shared preferences. Only when they differ does it pass the
 * transaction to the view model, along with a callback that relaunches the splash screen. A null
 * transaction also logs a message, records a cancel analytics event and shows an error toast.
 */
package app.obderen

import app.blocker.prompts.CommonUtils
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Locale
import org.syretec.torlelio.R
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.analytics.AnalyticsLogger
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes

internal class PurchaseResultHandler(
    private val fragment: OnBoardingFragment,
    private val purchaseItem: NewPurchasePremiumPlanDataItem
) : Function1<StoreTransaction?, Unit> {
    override fun invoke(transaction: StoreTransaction?) {
        fragment.obdeRenViewModel.setLoading(false)
        // Several product ids are joined with commas, so [a, b] gives "a,b". A null transaction or
        // a null id list gives "none".
        val purchaseId = transaction?.productIds?.joinToString(",") ?: "none"

        val subscriptionData = CommonUtils.fromJson(
            SubscriptionStatusData::class.java,
            TorleLioAppSharePref.SUB_STATUS_DATA
        )
        // A null saved status or a null plan id becomes an empty string for the comparison below.
        val sharedPlanId = subscriptionData?.planId ?: ""

        // When the ids match, nothing further runs, not even the null-transaction handling.
        if (purchaseId != sharedPlanId) {
            fragment.obdeRenViewModel.handlePurchase(transaction, purchaseItem,
                OpenSplashOnQuizDone(fragment)
            )

            if (transaction == null) {
                val purchaseId = "==>openPremiumPage_288 error_here"
                AppLogger.log(purchaseId)
                val planType =
                    purchaseItem.planTimeType?.name?.lowercase(Locale.ROOT)
                // planType may be null, which gives the event name purchase_init_cancel_null.
                val eventName = "purchase_init_cancel_$planType"
                AnalyticsLogger.logPageClick(
                    "PurchasePremium",
                    "NewPurchasePremiumFragment",
                    eventName
                )
                val context = fragment.context ?: AppContextProvider.appContext()
                makeToastFromRes(R.string.invalid_access_token, context, 0)
                    .show()
            }
        }
    }
}
