/*
 * Renders the lifetime-plan row of a lazy list in one of two card styles. If the selected plan is
 * the lifetime plan, it shows a discounted card with a save line, the total amount and a
 * struck-through price. Otherwise it takes the lifetime plan from the plan list and shows a plain
 * card whose click runs PremiumClickAction with case 0, which selects the lifetime plan on the
 * view model. Unlike the annual row, this one does not split the price per month, and no spacer
 * follows it.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

class LifetimePlanItem(
    private val currencySymbol: Any,
    private val selectedPlanState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    private val plansState: State<Async<List<NewPurchasePremiumPlanDataItem?>>>,
    private val viewModel: IntroPremiumNewViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        if (selectedPlanState.value()?.planTimeType == ProductId.LIFETIME) {
            val per = 1f
            // A "20%" text gives 1 - 0.2 = 0.8; absent or unparsable text gives 1, and a factor of
            // 0 is replaced by 1 in the next line.
            val discountPer = per - (selectedPlanState.value()?.discountText?.substringBeforeLast('%')?.toFloatOrNull()?.div(100) ?: 0f)
            // 79_990_000 micros → 79.99 → 79.99 / 0.8 ≈ 99.99 as the pre-discount lifetime price.
            val lifetimePrice = selectedPlanState.value()?.planPackage?.product?.price?.amountMicros?.toDouble()?.div(1_000_000)?.div(if (discountPer == 0f) 1f else discountPer)
            val bagLifetimePrice = "%.2f".format(lifetimePrice)
            showDiscountedPlan(
                planName = selectedPlanState.value()?.planTitle ?: "",
                planDiscount = "${stringResource(R.string.save_)} ${selectedPlanState.value()?.discountText}",
                originalPrice = selectedPlanState.value()?.totalAmount.toString(),
                cutPrice = "$currencySymbol$bagLifetimePrice",
                backgroundColor = Color.White,
            )
        } else {
            val plan = plansState.value()?.firstOrNull { it?.planTimeType == ProductId.LIFETIME }
            val per = 1f
            val discountPer = per - (selectedPlanState.value()?.discountText?.substringBeforeLast('%')?.toFloatOrNull()?.div(100) ?: 0f)
            val lifetimePrice = plan?.planPackage?.product?.price?.amountMicros?.toDouble()?.div(1_000_000)?.div(if (discountPer == 0f) 1f else discountPer)
            val bagLifetimePrice = "%.2f".format(lifetimePrice)
            showPlanCard(
                planName = plan?.planTitle ?: "",
                cutPrice = "$currencySymbol$bagLifetimePrice",
                originalPrice = plan?.totalAmount.toString(),
                background = Color.White,
                textColor = Color.DarkGray,
                callback = PremiumClickAction(viewModel, 0)
            )
        }
    }
}
