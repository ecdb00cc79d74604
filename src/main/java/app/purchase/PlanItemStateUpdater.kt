package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import duration.HelpMeDuration

import app.solmedex.SolmeDexPageState
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

// kind selects which state gets the captured value
internal class PlanItemStateUpdater(private val value: Any, private val kind: Int) : Function1<Any, Any> {
    /**
     * Kind 0 sets the plan picked for purchase. Every other kind sets the SolmeDex duration, so
     * value must have the matching type.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> (p1 as PurchasePremiumState).copy(
            selectedPremiumPlanForPurchase = value as NewPurchasePremiumPlanDataItem
        )
        else -> (p1 as SolmeDexPageState).copy(
            selectedDuration = value as HelpMeDuration
        )
    }
}
