package app.obderen

import android.content.Context
import androidx.compose.runtime.Composer
import handlers.ContextActionLambda
import onboarding.SinglePlanPremiumScreen
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/**
 * Content for the second premium purchase page. It renders SinglePlanPremiumScreen only while
 * visible is true and emits nothing otherwise.
 */
internal class PremiumPlanDialogContent(
    private val model: IntroPremiumNewViewModel,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val context: Context,
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(visible: Boolean, composer: Composer, changedFlags: Int) {
        // Skip when the visibility flag is unchanged and the composer allows skipping
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
        // With changedFlags 16, an unchanged visible gives dirty 18, which can be skipped; a
        // changed visible gives 20, so the content runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            SinglePlanPremiumScreen.render(
                model,
                false,
                false,
                null,
                onPlanSelected,
                ContextActionLambda(context, 1),
                composer,
                8
            )
        }
    }
}
