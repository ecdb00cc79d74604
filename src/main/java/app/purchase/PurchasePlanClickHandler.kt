/*
 * Handles a confirm/cancel answer for a chosen plan. Only a true answer starts the purchase,
 * through the fragment's static launchPurchase; false does nothing.
 */
package app.purchase

import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PurchasePlanClickHandler(
    private val fragment: NewPurchasePremiumPageFragment,
    private val plan: NewPurchasePremiumPlanDataItem
) : Function1<Boolean, Unit> {
    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            NewPurchasePremiumPageFragment.launchPurchase(fragment, plan)
        }
    }
}
