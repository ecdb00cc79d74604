/*
 * Declares six page actions; only plan selection carries an argument, a plan that may be null.
 */
package app.purchase

import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

interface PremiumPurchaseCallbacks {
    fun onClose()
    fun onPurchaseClicked()
    fun onPlanSelected(plan: NewPurchasePremiumPlanDataItem?)
    fun onRetry()
    fun onShowVideosClicked()
    fun onOpenPremiumUpdate()
}
