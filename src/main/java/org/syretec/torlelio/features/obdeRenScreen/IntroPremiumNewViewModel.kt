/*
 * Drives the intro premium offer screen as a Mavericks view model over ObdeRenState. Construction
 * runs a fixed sequence: ObdeRenDispatcher rewrites the state, the offer flag is set, testimonials
 * are filled in, RevenueCat offerings are requested and the offer countdown is started. Plans
 * arrive asynchronously into purchasePlans and selectedPlan. A purchase is saved to shared
 * preferences and handed to SubscriptionManager, with isLoading raised until another call lowers
 * it.
 */
package org.syretec.torlelio.features.obdeRenScreen

import app.alerts.ObdeRenDispatcher
import belderel.TorleLioApiService
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreTransaction
import app.ixtenia.ObdeRenOfferUtils
import app.ixtenia.ObdeRenState
import app.ixtenia.OfferCountDownTimer
import app.ixtenia.PurchaseSuccessLambda
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import app.paywall.ApplicationContextHolder
import app.paywall.PremiumPlansMapper
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import app.ixtenia.ClearPurchaseStateLambda
import app.ixtenia.SelectPlanStateLambda
import purchase.ProductId
import app.subscription.SubscriptionManager

class IntroPremiumNewViewModel(
    initialState: ObdeRenState,
    private val repository: ApplicationContextHolder,
    val apiWithParamsCalls: TorleLioApiService,
    private val subscribeViewModel: SubscriptionManager
) : MavericksViewModel<ObdeRenState>(initialState) {

    /**
     * The one running countdown; replaced in initTimer, cancelled in onCleared, null when none
     * runs.
     */
    private var countDownTimer: OfferCountDownTimer? = null

    init {
        // ObdeRenDispatcher, built with this view model and 2, rewrites the starting state; the
        // cast throws if its result is not an ObdeRenState.
        setState { ObdeRenDispatcher(this@IntroPremiumNewViewModel, 2)(this) as ObdeRenState }
        // The offer counts as running while its stored window is still open.
        val offerRunning = ObdeRenOfferUtils.remainingOfferMillis() > 0
        setState { copy(isOfferRunning = offerRunning) }
        trackMeasureData()
        fetchPricesForPlans()
        // Mavericks applies reducers in call order, so if checkOfferTimer reaches initTimer, its
        // isOfferRunning = true lands after the value set above.
        startOfferTimer()
    }

    /**
     * Cancels the countdown, which holds this view model, so it does not keep running after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    private fun trackMeasureData() {
        // Fills wordOfUser with three fixed display names, each paired with a testimonial string
        // resource read through the application context.
        setState {
            copy(
                wordOfUser = listOf(
                    "Mark Lowden" to repository.context.getString(R.string.testimonial_1_user_story),
                    "Nightowl271" to repository.context.getString(R.string.testimonial_2_user_story),
                    "Moonwalker19" to repository.context.getString(R.string.testimonial_3_user_story)
                )
            )
        }
    }

    private fun fetchPricesForPlans() {
        // Both fields show Loading until the mapper's lambda replaces them.
        setState { copy(purchasePlans = Loading(), selectedPlan = Loading()) }
        // Loads the RevenueCat offerings and hands the result to the subscription handler
        val offeringsResultHandler = PremiumPlansMapper { (plans, annualPlan) ->
            setState { copy(purchasePlans = Success(plans), selectedPlan = Success(annualPlan)) }
        }
        // The same mapper backs both the error and the success wrapper; its lambda takes a pair
        // and stores both parts as Success.
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsErrorHandler(offeringsResultHandler),
            OfferingsSuccessHandler(offeringsResultHandler)
        )
    }

    /**
     * Does nothing when transaction is null, so callback is then never called; otherwise it saves
     * the purchase, raises isLoading and passes the plan, this view model and callback to
     * uploadPaymentData.
     */
    fun handlePurchase(
        transaction: StoreTransaction?,
        selectedItemData: NewPurchasePremiumPlanDataItem,
        callback: () -> Unit
    ) {
        transaction?.let {
            // Product ids are joined with commas, so ["a", "b"] becomes "a,b"; a null list is
            // stored as an empty string, as is a null orderId below.
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME =
                it.productIds?.joinToString(",") ?: ""


            //purchasedPlanOrderId
            TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID =
                it.orderId ?: ""

            TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN =
                it.purchaseToken

            // Nothing in this method lowers isLoading again; setLoading or clearPurchaseState does
            // that.
            setState { copy(isLoading = true) }

            subscribeViewModel.uploadPaymentData(
                PurchaseSuccessLambda(selectedItemData, this, callback)
            )
        }
    }


    fun startOfferTimer() {
        // checkOfferTimer decides whether to call initTimer and with which start time; this method
        // sets no state itself.
        ObdeRenOfferUtils.checkOfferTimer(::initTimer)
    }

    private fun initTimer(startTime: Long) {
        // Cancelling any earlier timer first leaves only one countdown running after repeated
        // calls.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        setState { copy(isOfferRunning = true) }
        countDownTimer = OfferCountDownTimer(
            startTime,
            this
        ).apply { start() }
    }

    fun setLoading(isLoading: Boolean) {
        setState {
            copy(isLoading = isLoading)
        }
    }

    /** Selects the first loaded plan of the given type; null when the list holds none. */
    fun selectPlan(planType: ProductId) {
        // The reducer is built from the snapshot withState reads, then queued.
        withState { state -> setState(SelectPlanStateLambda(state, planType)) }
    }

    /** Applies a plan selection built against an earlier state, such as SelectPlanStateLambda. */
    fun selectPlan(reducer: (ObdeRenState) -> ObdeRenState) {
        setState(reducer)
    }

    /** Ends loading after a completed purchase. */
    fun clearPurchaseState() {
        setState(ClearPurchaseStateLambda)
    }

    /** Shows the time left of the intro offer, as OfferCountDownTimer formats it. */
    fun setOfferCountdown(text: String) {
        setState { copy(offerCountdownTimer = text) }
    }

    /** Called when the offer window has closed. */
    fun endOffer() {
        setState { copy(isOfferRunning = false, offerCountdownTimer = "") }
    }

    /**
     * Builds the view model, pulling the API service and SubscriptionManager from Koin through the
     * hosting activity.
     */
    companion object : MavericksViewModelFactory<IntroPremiumNewViewModel, ObdeRenState> {
        override fun create(viewModelContext: ViewModelContext, state: ObdeRenState): IntroPremiumNewViewModel {
            val repository = ApplicationContextHolder()
            // The lazy delegates are read when passed to the constructor, so Koin resolves both
            // here.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val subscribeViewModel: SubscriptionManager by viewModelContext.activity.inject()
            return IntroPremiumNewViewModel(
                initialState = state,
                repository = repository,
                apiWithParamsCalls = apiWithParamsCalls,
                subscribeViewModel = subscribeViewModel
            )
        }

        override fun initialState(viewModelContext: ViewModelContext): ObdeRenState? {
            // Returning null leaves Mavericks to build the initial state itself from the state
            // class.
            return null
        }

    }
}
