/*
 * Lays out the premium plan choice as a centred lazy list of three items: a subtitle, the plan
 * entry and a billed-note footer, each built from the same plans state. The caller's isLoading
 * state is passed as both isFreeTrial and isAnnual, discountText as currency, enabled as
 * showSkipOption and onDismiss as onContinue.
 */
package onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

@Composable
fun PlanListHost(
    plansState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    discountText: String,
    onPlanClick: (NewPurchasePremiumPlanDataItem?) -> Unit,
    enabled: Boolean,
    onDismiss: ()->Unit,
    isLoading: MutableState<Boolean>
) {

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // This builder's result is invoked with no receiver, while the two items below
                    // pass the item scope in through invoke(this).
                    PremiumPlanSubtitle(
                        isFreeTrial = isLoading,
                        planState = plansState,
                        currency = discountText
                    )()
                }
                item {
                    PremiumPlanItemLambda(
                        isAnnual = isLoading,
                        onPlanSelected = onPlanClick,
                        planItems = plansState
                    ).invoke(this)
                }
                item {
                    PlanBilledNoteContent(
                        onContinue = onDismiss,
                        showSkipOption = enabled,
                        planState = plansState
                    ).invoke(this)
                }
            }
}
