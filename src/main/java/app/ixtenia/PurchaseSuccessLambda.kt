/*
 * Handles a finished purchase by sending a general email request on the view model's IO scope,
 * logging analytics events, starting a RevenueCat offerings fetch that feeds a dollar price
 * lookup, showing an action notification, and finally clearing the purchase state and calling
 * onSuccess. The email and offerings work run asynchronously, so onSuccess can run before they
 * complete.
 */
package app.ixtenia

import app.alerts.NotificationHelper
import app.analytics.AnalyticsLogger
import app.billing.DollarPriceLookup
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.newPurchasePremiumPage.LogPurchaseEvent
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.model.SendTorlelioGeneralEmailParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger
import purchase.ProductId
import java.util.Locale

class PurchaseSuccessLambda(
    private val planItem: NewPurchasePremiumPlanDataItem,
    private val viewModel: IntroPremiumNewViewModel,
    private val onSuccess: () -> Unit
) : (Boolean, String) -> Unit {

    override fun invoke(isIntroOffer: Boolean, name: String) {
        // Email type is 3 only for an intro-offer lifetime plan; a lifetime plan bought without
        // the intro offer, or any other plan, gives 2.
        val transactionDataStatus =
            if (isIntroOffer && planItem.planTimeType == ProductId.LIFETIME) 3 else 2
        val userEmail = CommonUtils.getCurrentUser()?.email
        // No email request is made when there is no current user or their email is null or empty.
        if (!userEmail.isNullOrEmpty()) {
            // Failures inside this coroutine are only logged and do not stop the steps below.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                try {
                    // the current user is read again when the request is built
                    viewModel.apiWithParamsCalls.sendGeneralEmail(
                        SendTorlelioGeneralEmailParam(
                            email = CommonUtils.getCurrentUser()?.email,
                            emailType = transactionDataStatus,
                            language = Locale.getDefault().language
                        )
                    )
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }

        val currentPlan = planItem.planTimeType
        val analyticsParamDetail = if (currentPlan != null) {
            // For a plan named LIFETIME this builds the label lifetime_purchase_success,
            // lowercased with the English locale.
            AnalyticsLogger.buildClickParams(
                "NewPurchasePremiumFragment",
                currentPlan.name.plus("_purchase_success").lowercase(Locale.ENGLISH),
            )
        } else ""

        if (currentPlan != null) {
            AnalyticsLogger.logEvent(
                "PurchasePremium",
                analyticsParamDetail as Map<String, String>,
            )
            // The lookup gets the stored Google plan name and a purchase event for this plan, and
            // both offerings handlers share it.
            val priceLookup = DollarPriceLookup(
                TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
                LogPurchaseEvent(currentPlan.name)
            )
            Purchases.sharedInstance.getOfferingsWith(
                OfferingsErrorHandler(priceLookup),
                OfferingsSuccessHandler(priceLookup)
            )
        }
        // This generic success event is logged for every purchase, plan or not, besides the
        // plan-specific one above.
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "NewPurchasePremiumFragment",
                "purchase_success",
            ),
        )

        NotificationHelper.showActionNotification(
            actionName = MyNotificationActionService.enableVpnAfterPremiumPurchase,
            emptyMap(),
        )

        // Errors from clearing state or from the callback are logged here, so they never reach the
        // caller of invoke.
        try {
            viewModel.clearPurchaseState()
            onSuccess()
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }
}
