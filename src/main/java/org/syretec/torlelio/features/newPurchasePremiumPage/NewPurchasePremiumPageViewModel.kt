package org.syretec.torlelio.features.newPurchasePremiumPage

import app.analytics.AnalyticsLogger
import belderel.TorleLioApiService
import app.billing.DollarPriceLookup
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import logging.AppLogger
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.alerts.NotificationHelper
import purchase.PlanTier
import purchase.ProductId
import app.premium.items.PremiumBannerHelper
import app.purchase.AppContextHolder
import app.purchase.CallPurchaseHistoryLambda
import app.purchase.ExecuteResultUpdater
import app.purchase.FillAllBenefitsListLambda
import app.purchase.FillBoughtPremiumListLambda
import app.purchase.FillPremiumBenefitsListLambda
import app.purchase.FillPremiumLiteBenefitsListLambda
import app.purchase.GuidelinesVideosFetcher
import app.purchase.PurchasePlanCallback
import app.purchase.PurchasePremiumState
import app.purchase.PurchaseStateInitializer
import app.purchase.PurchaseStateReducer
import app.purchase.SetStateFirstLambda
import app.purchase.SetStateFourthLambda
import app.purchase.SetStateSecondLambda
import app.purchase.SetStateThirdLambda
import app.purchase.StateActionLambda
import app.subscription.SubscriptionManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import java.util.Locale

class NewPurchasePremiumPageViewModel(
    initialState: PurchasePremiumState,
    val apiWithParamsCalls: TorleLioApiService,
    val purchasePremiumPageRepository: AppContextHolder,
    val subscribeViewModel: SubscriptionManager,
    val boughtPremiumDataRepository: PremiumBannerHelper
) :
    MavericksViewModel<PurchasePremiumState>(initialState) {

    init {

        // This runs against the initial state before any loader below is started.
        withState(StateActionLambda(this, 0))

        // Each loader runs in the background and its reducer folds the result into the state
        FillPremiumBenefitsListLambda(this, null).execute(
            Dispatchers.IO,
            SetStateFourthLambda
        )

        FillPremiumLiteBenefitsListLambda(this, null).execute(
            Dispatchers.IO,
            ExecuteResultUpdater
        )

        FillBoughtPremiumListLambda(this, null).execute(
            Dispatchers.IO,
            SetStateThirdLambda
        )

        GuidelinesVideosFetcher(this, null).execute(
            Dispatchers.IO,
            PurchaseStateReducer
        )

        CallPurchaseHistoryLambda(this, null).execute(
            Dispatchers.IO,
            SetStateFirstLambda,
        )

        withState(PurchaseStateInitializer(this, 0))

        FillAllBenefitsListLambda(this, null).execute(Dispatchers.IO, SetStateSecondLambda)
    }

    companion object : MavericksViewModelFactory<NewPurchasePremiumPageViewModel, PurchasePremiumState>{
        override fun create(viewModelContext: ViewModelContext, state: PurchasePremiumState): NewPurchasePremiumPageViewModel {
            val purchasePremiumPageRepository = AppContextHolder()
            // Koin's inject is lazy, so each dependency is resolved on first access when it is
            // passed to the constructor.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val subscribeViewModel: SubscriptionManager by viewModelContext.activity.inject()
            val boughtPremiumDataRepository = PremiumBannerHelper()

            val viewModel =
                NewPurchasePremiumPageViewModel(
                    state,
                    apiWithParamsCalls,
                    purchasePremiumPageRepository,
                    subscribeViewModel,
                    boughtPremiumDataRepository
                )

            return viewModel
        }

        override fun initialState(viewModelContext: ViewModelContext): PurchasePremiumState? {
            return null
        }

    }

    /**
     * Records the tab, then selects the first plan of the matching list. Any tier other than
     * PREMIUM, including a null tab, uses the lite list. An empty or null list selects null.
     */
    fun selectDefaultPlan(tabDataModel: NewPurchasePremiumTabDataModel?){
        withState {
            setState(SetTabDataUpdate(tabDataModel))

            if(tabDataModel?.tabIdentifiers == PlanTier.PREMIUM){
                setState(PurchasePlanCallback(it.purchaseDisplayPremiumPlanDataList.value?.firstOrNull(), 0))
            } else {
                setState(PurchasePlanCallback(it.purchaseDisplayPremiumLitePlanDataList.value?.firstOrNull(), 0))
            }
        }
    }

    /**
     * Product id, order id and token are stored before the upload. A missing product id or order
     * id is stored as an empty string.
     */
    fun handlePurchase(transaction: StoreTransaction, item: NewPurchasePremiumPlanDataItem) {
        TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME = transaction.productIds?.firstOrNull() ?: ""
        //Its Order IDS orderId
        TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID = transaction.orderId ?: ""
        //Its Purchase Token purchaseToken
        TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN = transaction.purchaseToken
        // The network state is set to Loading(null) before uploadPaymentData is called.
        setState {
            copy(subscriptionNetworkState = Loading(null))
        }

        subscribeViewModel.uploadPaymentData { isSuccess, _ ->
            // 3 for a successful lifetime purchase, 2 otherwise
            val stateValue = if (isSuccess && item.planTimeType == ProductId.LIFETIME) 3 else 2

            // The email is sent whether or not the upload succeeded. Only stateValue differs.
            viewModelScope.launch(
                Dispatchers.IO,
                block = SendGeneralEmailContinuation(this@NewPurchasePremiumPageViewModel, stateValue, null)
            )

            // A null planTimeType skips the per-plan event and the price lookup, but the generic
            // purchase_success event below is still logged. LIFETIME logs
            // "lifetime_purchase_success". Locale.ENGLISH keeps lowercasing independent of the
            // device locale.
            item.planTimeType?.let {
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams(
                        "NewPurchasePremiumFragment",
                        (it.name + "_purchase_success").lowercase(Locale.ENGLISH)
                    )
                )

                // This reads back the plan name stored at the start of handlePurchase, which may
                // be an empty string.
                val sharePlanName = TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME
                val eventName = LogPurchaseEvent(it.name)
                val priceLookup = DollarPriceLookup(sharePlanName, eventName)
                // The same priceLookup goes to both the error and success handlers of the
                // RevenueCat offerings fetch.
                Purchases.sharedInstance.getOfferingsWith(
                    OfferingsErrorHandler(priceLookup),
                    OfferingsSuccessHandler(priceLookup)
                )
            }

            AnalyticsLogger.logEvent(
                "PurchasePremium",
                AnalyticsLogger.buildClickParams("NewPurchasePremiumFragment", "purchase_success")
            )

            // This notification is shown whatever isSuccess was.
            NotificationHelper.showActionNotification(MyNotificationActionService.enableVpnAfterPremiumPurchase, emptyMap())


            // An exception from this last update is logged, not rethrown, so the callback always
            // returns normally.
            try {
                setState(ShowErrorMessageUpdate)
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

}
