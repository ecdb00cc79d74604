/*
 * Holds IntroPremiumScreen's two callbacks and its changed flags, and reruns that screen with
 * whatever Composer it is invoked with.
 */
package app.premium.introscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import premium.purchase.PurchaseClickLambda
import premium.purchase.SkipLambda

internal class PremiumPlanContentUpdater(
    private val onPlanSelected: PurchaseClickLambda,
    private val onBackClick: SkipLambda,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        IntroPremiumScreen(
            onPlanSelected,
            onBackClick,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
