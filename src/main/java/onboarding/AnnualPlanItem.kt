/*
 * Renders the annual-plan row of a Compose lazy list in one of two card styles. When the selected
 * plan state holds an annual plan, it shows a discounted card with a save line, a struck-through
 * yearly price and a monthly figure. Otherwise it finds the annual plan in the plan list and shows
 * a plain card whose click runs SelectAnnualPlanAction with the view model. Both paths work out a
 * pre-discount price from the store price and the percentage in discountText.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

class AnnualPlanItem(
    private val currencySymbol: Any,
    private val selectedPlanState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    private val plansState: State<Async<List<NewPurchasePremiumPlanDataItem?>>>,
    private val viewModel: IntroPremiumNewViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // value() is null while the Async holds no value, so that case also falls through to the
        // else branch.
        if (selectedPlanState.value()?.planTimeType == ProductId.ANNUAL) {
            val per = 1f
            // Turns a discount text such as "40%" into the share of the price that remains: 40 /
            // 100 = 0.4, so discountPer = 0.6; missing or unparsable text gives 0 and leaves the
            // factor at 1.
            val discountPer = per - (selectedPlanState.value()?.discountText?.substringBeforeLast('%')?.toFloatOrNull()?.div(100) ?: 0f)
            // Converts micros to currency units, then divides by the factor to get the price
            // before the discount: 35_990_000 micros → 35.99 → 35.99 / 0.6 ≈ 59.98; a factor of
            // exactly 0 (a "100%" text) divides by 1 instead.
            val annualPrice = selectedPlanState.value()?.planPackage?.product?.price?.amountMicros?.toDouble()?.div(1_000_000)?.div(if (discountPer == 0f) 1f else discountPer)
            val bagAnnualPrice = "%.2f".format(annualPrice)
            // The free-trial text follows a bullet only when it is non-empty.
            val perMonthAnnualValue = if (selectedPlanState.value()?.freeTrialText?.isNotEmpty() == true) {
                "${stringResource(R.string.save_)} ${selectedPlanState.value()?.discountText} • ${selectedPlanState.value()?.freeTrialText}"
            } else {
                "${stringResource(R.string.save_)} ${selectedPlanState.value()?.discountText}"
            }
            // Undiscounted price is shown struck through before the total amount
            val annualTotal = buildAnnotatedString {
                append("12 mo . ")
                withStyle(SpanStyle(color = colorResource(R.color.crossed_price), textDecoration = TextDecoration.LineThrough)) {
                    append("$currencySymbol$bagAnnualPrice")
                }
                append("  ${selectedPlanState.value()?.totalAmount}")
            }
            showDiscountedPlan(
                planName = selectedPlanState.value()?.planTitle ?: "",
                planDiscount = perMonthAnnualValue,
                badge = annualTotal,
                originalPrice = selectedPlanState.value()?.perMonthAmount.toString(),
                cutPrice = "$currencySymbol${"%.2f".format(annualPrice?.div(12))}/${stringResource(R.string.month)}",
                backgroundColor = Color.White,
            )
        } else {
            val plan = plansState.value()?.firstOrNull { it?.planTimeType == ProductId.ANNUAL }
            val per = 1f
            // The discount here comes from the selected plan's discountText, not from the annual
            // plan found above.
            val discountPer = per - (selectedPlanState.value()?.discountText?.substringBeforeLast('%')?.toFloatOrNull()?.div(100) ?: 0f)
            val price = plan?.planPackage?.product?.price?.amountMicros?.toDouble()?.div(1_000_000)?.div(if (discountPer == 0f) 1f else discountPer)
            showPlanCard(
                planName = plan?.planTitle ?: "",
                cutPrice = "$currencySymbol${"%.2f".format(price?.div(12))}/${stringResource(id = R.string.month)}",
                originalPrice = plan?.perMonthAmount.toString(),
                background = Color.White,
                textColor = Color.DarkGray,
                callback = SelectAnnualPlanAction(viewModel)
            )
        }
        // Follows either card, leaving a 10dp gap below the row.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
