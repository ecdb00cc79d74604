/*
 * Decides from the current page state whether to show the purchase tabs, then applies that choice
 * through the view model. If a chat username is given, it also selects the premium plan tier as
 * the default. The state is only read here; all changes go through the two view model calls.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.PaymentProvider
import purchase.PlanTier
import torlelio.dailylimit.EvviRoLogic

internal class UpdateCurrencyEligibility(
    private val detectedPaymentSource: PaymentProvider,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val chatUsername: String?
) : Function1<PurchasePremiumState, Unit> {

    /**
     * All four conditions must hold. For example, with premium inactive, MOBILE_COUNRTY_CODE
     * "INR", EvviRo inactive and GOOGLE as the provider, isEligible is true. Changing only the
     * code to "USD" makes it false.
     */
    override fun invoke(state: PurchasePremiumState) {
            // Tabs are shown only for Google billing outside the listed currencies
            val isEligible = !state.isPremiumActive &&
                !hashSetOf(
                    "USD",
                    "EUR",
                    "GBP",
                    "CAD",
                    "AUD",
                    "SGD",
                    "AED",
                    "JPY",
                    "CHF",
                    "NOK",
                    "PLN",
                    "RON",
                    "CZK",
                    "DKK",
                    "SEK",
                    "NZD",
                    "ILS"
                ).contains(TorleLioAppSharePref.MOBILE_COUNRTY_CODE) &&
                !EvviRoLogic.isEvviRoActive() &&
                detectedPaymentSource == PaymentProvider.GOOGLE
            // This is called on every invocation with the computed result, so tabs that were
            // visible are hidden again when the conditions fail.
            viewModel.setPurchasePageTabsVisible(isEligible)
            // The default-plan selection runs whenever the username is non-null and non-empty,
            // whether or not the tabs are shown.
            if (!chatUsername.isNullOrEmpty()) {
                viewModel.selectDefaultPlan(NewPurchasePremiumTabDataModel(PlanTier.PREMIUM))
            }
    }
}
