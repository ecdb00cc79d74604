/*
 * Shows the continue button for a premium plan. The label depends on isAnnual: annual gets the
 * seven-day trial plus yearly wording, anything else gets the plain trial label. Taps run a
 * PremiumContinueAction2 built from 0, onPlanSelected and planItems.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Async
import dimens.scaledDp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PremiumPlanItemLambda(
    private val isAnnual: MutableState<Boolean>,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val planItems: State<Async<NewPurchasePremiumPlanDataItem?>>
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Reading isAnnual.value here subscribes this composable to it, so toggling the flag
        // recomposes the button and swaps its label.
        val buttonText = if (isAnnual.value) {
            "${stringResource(R.string.start_7_day_trial)} ${stringResource(R.string.then_yearly)}"
        } else {
            stringResource(R.string.start_trial)
        }

        ContinueButton(
            text = buttonText,
            onClick = remember(onPlanSelected, planItems) {
                // Remembered only by the callback and the state holder, so a change to isAnnual
                // keeps the same action instance.
                PremiumContinueAction2(0, onPlanSelected, planItems)
            },
            borderRadiusDp = 100.scaledDp
        )
    }
}
