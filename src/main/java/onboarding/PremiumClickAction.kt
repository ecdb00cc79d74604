package onboarding

import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import purchase.ProductId

/**
 * The required type of target depends on caseIndex. A mismatched pair throws ClassCastException
 * when clicked.
 */
class PremiumClickAction(
    private val target: Any,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Case 0 selects the lifetime plan; any other case runs the target as its callback
        when (caseIndex) {
            0 -> with(target as IntroPremiumNewViewModel) {
                selectPlan(ProductId.LIFETIME)
            }
            else -> (target as () -> Unit)()
        }
    }
}
