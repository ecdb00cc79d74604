/*
 * A Mavericks view model for the premium purchase page. Built by its factory, it first reads the
 * state once and then starts six background loads: benefit lists, the bought list, guideline
 * videos and purchase history. Each load's reducer folds its result into PurchasePremiumState,
 * with one more state read between the loads. Its public methods are thin entry points that pass a
 * reducer object to setState or withState. A finished purchase goes from onPurchaseResult through
 * PurchaseCompleteAction to handlePurchase. That step stores the transaction ids in shared
 * preferences, marks the network state Loading and uploads the payment; when the upload calls
 * back, it sends an email, logs analytics, starts a price lookup, shows a notification and updates
 * the state.
 */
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
import app.purchase.callGetPurchaseHistoryOfUserLambda
import app.purchase.ExecuteResultUpdater
import app.purchase.fillAllPremiumBenefitsListLambda
import app.purchase.fillBoughtPremiumListLambda
import app.purchase.fillPremiumBenefitsListLambda
import app.purchase.fillPremiumLiteBenefitsListLambda
import app.purchase.GuidelinesVideosFetcher
import app.purchase.PurchasePlanCallback
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import app.purchase.PurchaseStateInitializer
import app.purchase.PurchaseStateReducer
import app.purchase.setStateFirstLambda
import app.purchase.setStateFourthLambda
import app.purchase.setStateSecondLambda
import app.purchase.setStateThirdLambda
import app.purchase.StateActionLambda
import app.purchase.ChatStateMapper
import app.purchase.ClearPurchaseDataState
import app.purchase.ExecuteEventUpdater
import app.purchase.ExecutePaymentStateUpdate
import app.purchase.PlanListsStateUpdater
import app.purchase.SetChatUserNameForPaymentCoroutine
import app.purchase.SetDefaultPaymentState
import app.purchase.SetEnabledFlagState
import app.purchase.SetFlagStateLambda
import app.purchase.SetPaymentDetailsState
import app.purchase.SetPaymentOptionState
import app.purchase.SetPaymentStatusState
import app.purchase.UpdateCurrencyEligibility
import app.purchase.fillPremiumTabListContinuation
import purchase.PaymentProvider
import java.util.Currency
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

/**
 * The four dependencies come from the companion factory. Two of them are built fresh and two are
 * taken from Koin.
 */
class NewPurchasePremiumPageViewModel(
    initialState: PurchasePremiumState,
    val apiWithParamsCalls: TorleLioApiService,
    val purchasePremiumPageRepository: AppContextHolder,
    val subscribeViewModel: SubscriptionManager,
    val boughtPremiumDataRepository: PremiumBannerHelper
) :
    MavericksViewModel<PurchasePremiumState>(initialState) {

    init {

        // withState hands the current state to StateActionLambda, which is built with this model
        // and the value 0.
        withState { StateActionLambda(this, 0).invoke(it) }

        // Each loader runs in the background and its reducer folds the result into the state
        suspend { fillPremiumBenefitsListLambda() }.execute(
            Dispatchers.IO,
            reducer = setStateFourthLambda
        )

        suspend { fillPremiumLiteBenefitsListLambda() }.execute(
            Dispatchers.IO,
            reducer = ExecuteResultUpdater
        )

        suspend { fillBoughtPremiumListLambda() }.execute(
            Dispatchers.IO,
            reducer = setStateThirdLambda
        )

        // This is the only loader in init that is given the view model itself.
        suspend { GuidelinesVideosFetcher(this).fetchGuidelinesVideos() }.execute(
            Dispatchers.IO,
            reducer = PurchaseStateReducer
        )

        suspend { callGetPurchaseHistoryOfUserLambda() }.execute(
            Dispatchers.IO,
            reducer = setStateFirstLambda,
        )

        // PurchaseStateInitializer only reads the state; any change it makes has to go back
        // through this model.
        withState(PurchaseStateInitializer(this))

        suspend { fillAllPremiumBenefitsListLambda() }.execute(Dispatchers.IO, reducer = setStateSecondLambda)
    }

    companion object : MavericksViewModelFactory<NewPurchasePremiumPageViewModel, PurchasePremiumState>{
        override fun create(viewModelContext: ViewModelContext, state: PurchasePremiumState): NewPurchasePremiumPageViewModel {
            val purchasePremiumPageRepository = AppContextHolder()
            // The Koin inject delegates are lazy. They are resolved when the constructor call
            // below reads them, so a missing definition fails inside create.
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
     * The tab is set first. The plan is then chosen from the snapshot `it`, which was taken before
     * the tab update was applied.
     */
    fun selectDefaultPlan(tabDataModel: NewPurchasePremiumTabDataModel?){
        withState {
            setState(SetTabDataUpdate(tabDataModel))

            // For a PREMIUM tab, the first premium plan is chosen. Any other tier, or a null tab,
            // takes the first lite plan. A list that has not loaded yet yields null, and null is
            // then passed as the selected plan.
            if(tabDataModel?.tabIdentifiers == PlanTier.PREMIUM){
                setState(PurchasePlanCallback(it.purchaseDisplayPremiumPlanDataList()?.firstOrNull(), 0))
            } else {
                setState(PurchasePlanCallback(it.purchaseDisplayPremiumLitePlanDataList()?.firstOrNull(), 0))
            }
        }
    }

    fun handlePurchase(transaction: StoreTransaction, item: NewPurchasePremiumPlanDataItem) {
        // With no product ids, an empty string is stored as the plan name.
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

            // The email runs in viewModelScope, so clearing the view model cancels it. stateValue
            // carries the upload result: 3 for a successful lifetime purchase, 2 for anything
            // else.
            viewModelScope.launch(
                Dispatchers.IO
            ) { sendGeneralEmail(this@NewPurchasePremiumPageViewModel, stateValue) }

            // A plan without a planTimeType skips the plan-specific event and the price lookup.
            item.planTimeType?.let {
                // For example, planTimeType LIFETIME produces "lifetime_purchase_success".
                // Locale.ENGLISH keeps the lowercasing the same whatever the device locale.
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams(
                        "NewPurchasePremiumFragment",
                        (it.name + "_purchase_success").lowercase(Locale.ENGLISH)
                    )
                )

                // This reads back the plan name stored at the start of handlePurchase.
                val sharePlanName = TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME
                val eventName = LogPurchaseEvent(it.name)
                val priceLookup = DollarPriceLookup(sharePlanName, eventName)
                // RevenueCat fetches the offerings. Both handlers wrap the same lookup, so the
                // outcome reaches it whether the fetch fails or succeeds.
                Purchases.sharedInstance.getOfferingsWith(
                    OfferingsErrorHandler(priceLookup),
                    OfferingsSuccessHandler(priceLookup)
                )
            }

            // This event, and the notification below, happen whatever isSuccess was.
            AnalyticsLogger.logEvent(
                "PurchasePremium",
                AnalyticsLogger.buildClickParams("NewPurchasePremiumFragment", "purchase_success")
            )

            NotificationHelper.showActionNotification(MyNotificationActionService.enableVpnAfterPremiumPurchase, emptyMap())


            // The catch means a failing state update is only logged and does not escape the upload
            // callback.
            try {
                setState(ShowErrorMessageUpdate)
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

    // The actions the page, its fragment and its helpers take on the state, one per action.

    /** Builds the Premium and Premium Lite tabs in the background. */
    fun loadPurchasePageTabs(state: PurchasePremiumState) {
        // Unlike the init loaders, this runs on Dispatchers.Default. It works from the state the
        // caller passes in, which may be older than the live state.
        suspend { fillPremiumTabListContinuation(state) }
            .execute(Dispatchers.Default, reducer = ExecuteEventUpdater)
    }

    /** Shows the update button for premium users whose plan can be updated; see ChatStateMapper. */
    fun refreshUpdatePremiumVisibility(seenState: PurchasePremiumState) {
        setState(ChatStateMapper(seenState, this))
    }

    fun setPurchasePageTabsVisible(visible: Boolean) {
        // The visible flag is handed to SetFlagStateLambda, which applies it to the state.
        setState(SetFlagStateLambda(visible))
    }

    /** The page opened as a dialog shows its close button. */
    fun setEnabledFlagState(isOpenAsDialog: Boolean) {
        setState(SetEnabledFlagState(isOpenAsDialog))
    }

    /**
     * Stores the currency of the device's locale, which decides whether the plan tabs show.
     * Throws for a locale without a country; the page reports that and goes on.
     */
    fun initCurrency() {
        // For example, a locale of en_US stores "USD". The value is a currency code, even though
        // it is stored under the country code key.
        TorleLioAppSharePref.MOBILE_COUNRTY_CODE = Currency.getInstance(Locale.getDefault()).currencyCode
    }

    fun updateCurrencyEligibility(paymentMethod: PaymentProvider, showOnlySelectedPlanIdentifier: String?) {
        // UpdateCurrencyEligibility gets this model, so it can set state itself after reading the
        // snapshot.
        withState(UpdateCurrencyEligibility(paymentMethod, this, showOnlySelectedPlanIdentifier))
    }

    /** Selects the plan of the duration the page was opened for, once the plans are loaded. */
    fun setPayoutDuration(args: NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg) {
        // The premium list comes before the lite list, so when both hold the requested duration,
        // the premium plan wins. A list that has not loaded counts as empty, and no match leaves
        // the selection as it was.
        withState { state ->
            val plan = (state.purchaseDisplayPremiumPlanDataList.invoke().orEmpty() +
                    state.purchaseDisplayPremiumLitePlanDataList.invoke().orEmpty())
                .find { it.planTimeType == args.mSelectedSubPlan }
            if (plan != null) {
                setState(PurchasePlanCallback(plan, 0))
            }
        }
    }

    fun selectPlan(plan: NewPurchasePremiumPlanDataItem?) {
        // A null plan is passed through and clears the selection the same way.
        setState(PurchasePlanCallback(plan, 0))
    }

    fun selectTab(tabDataModel: NewPurchasePremiumTabDataModel?) {
        // Switching tabs always resets the selection to the first plan of that tab.
        selectDefaultPlan(tabDataModel)
    }

    /** Publishes the plans built from the offerings: the Premium list and the Premium Lite list. */
    fun setPlanLists(
        premiumPlans: ArrayList<NewPurchasePremiumPlanDataItem>,
        premiumLitePlans: ArrayList<NewPurchasePremiumPlanDataItem>
    ) {
        setState(PlanListsStateUpdater(premiumPlans, premiumLitePlans))
    }

    fun clearPurchaseDataState() {
        setState(ClearPurchaseDataState)
    }

    fun setPaymentStatusState() {
        setState(SetPaymentStatusState)
    }

    fun setPaymentOptionState() {
        setState(SetPaymentOptionState)
    }

    fun setDefaultPaymentState() {
        setState(SetDefaultPaymentState)
    }

    fun setPaymentDetailsState() {
        setState(SetPaymentDetailsState)
    }

    /** Looks up (or sets) the chat username the Stripe payment needs; see SetChatUserNameForPaymentCoroutine. */
    fun setChatUserNameForPayment() {
        // The helper is built with this model and called at once; ExecutePaymentStateUpdate folds
        // its result into the state.
        suspend { SetChatUserNameForPaymentCoroutine(this)() }
            .execute(Dispatchers.IO, reducer = ExecutePaymentStateUpdate)
    }

    /**
     * A purchase that came back with a transaction is recorded and uploaded; without one the
     * purchase ended unpaid and nothing changes.
     */
    fun onPurchaseResult(
        transaction: StoreTransaction?,
        args: NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg,
        item: NewPurchasePremiumPlanDataItem
    ) {
        AppLogger.log("onPurchaseResult==>>${args.mOpenPurposeType} ${transaction?.orderId}")
        // A null transaction means the purchase ended unpaid, so nothing is recorded.
        if (transaction != null) {
            // The true passed here is ignored by PurchaseCompleteAction.
            PurchaseCompleteAction(this, transaction, item).invoke(true)
        }
    }
}
