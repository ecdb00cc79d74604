/*
 * Builds a state reducer that sets whether the update-premium option is visible. The value is
 * computed when the reducer runs, from a state captured beforehand and the repository's stored
 * visibility string.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel

internal class ChatStateMapper(
    private val currentState: PurchasePremiumState,
    private val viewModel: NewPurchasePremiumPageViewModel
) : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // isPremiumActive comes from the captured currentState, not the incoming state. If premium
        // is active and the stored string is non-empty, the flag is true; if either check fails,
        // it is false.
        return state.copy(isUpdatePremiumVisible = currentState.isPremiumActive && viewModel.boughtPremiumDataRepository.getPremiumVisibility().length > 0)
    }
}
