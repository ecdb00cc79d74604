/*
 * Builds the texts for a discounted-plan display from the plan currently in planState and passes
 * them to showDiscountedPlan. Every read goes through a State, so a change to the plan or to
 * isFreeTrial recomposes it.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.airbnb.mvrx.Async
import java.util.Locale
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PremiumPlanSubtitle(val isFreeTrial: MutableState<Boolean>, planState: State<Async<NewPurchasePremiumPlanDataItem?>>, val currency: String?) {
    val planState: State<Async<NewPurchasePremiumPlanDataItem?>> = planState

    @Composable
    operator fun invoke() {
        val planTitle = planState.value.invoke()?.planTitle ?: ""
        // With a free trial, the trial text is upper-cased using Locale.ROOT. Otherwise a string
        // resource, a space and discountText are joined.
        val discountedText = if (isFreeTrial.value) (planState.value.invoke()?.freeTrialText ?: "").uppercase(Locale.ROOT) else stringResource(2131888227) + " " + planState.value.invoke()?.discountText
        val perMonthAmount = planState.value.invoke()?.perMonthAmount.toString()
        // The total has no separator between its parts: currency "USD" and totalAmount 49.99 give
        // "USD49.99".
        val fnb = AnnotatedString.Builder()
        fnb.append(currency.toString())
        fnb.append(planState.value.invoke()?.totalAmount.toString())
        showDiscountedPlan(planTitle, discountedText, fnb.toAnnotatedString(), perMonthAmount, "")
    }
}
