/*
 * Forwards the selected plan of each state it receives to the fragment's onPlanSelected, passing
 * null as is.
 */
package app.purchase

import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment

class SelectedPlanObserver(
    private val fragment: NewPurchasePremiumPageFragment,
) : Function1<NewPurchasePremiumPageState, Unit> {

    override fun invoke(state: NewPurchasePremiumPageState) {
        fragment.onPlanSelected(state.selectedPremiumPlanForPurchase)
    }
}
