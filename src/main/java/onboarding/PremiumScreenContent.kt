/*
 * Lays out the premium purchase screen as a centered lazy list: an annual plan card, a lifetime
 * plan card, a continue button, and the billing note of the current plan. Both plan cards get the
 * same currency symbol, plan state, plan list state and view model. The button and the note both
 * read planState through Async's invoke(), which yields null when no plan value is held. The
 * parent decides what happens with the chosen plan through onPlanSelected.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import dimens.scaledDp
import dimens.scaledSp
import app.spacing.VerticalSpacer

@Composable
fun PremiumScreenContent(
    currencySymbol: Any,
    planState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    plansListState: State<Async<List<NewPurchasePremiumPlanDataItem?>>>,
    viewModel: IntroPremiumNewViewModel,
    onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each plan item is built from the same four inputs and drawn by calling its invoke()
        // inside with.
        item { with(AnnualPlanItem(currencySymbol, planState, plansListState, viewModel)) { invoke() } }
        item { with(LifetimePlanItem(currencySymbol, planState, plansListState, viewModel)) { invoke() } }

        item {
            ContinueButton(
                text = stringResource(R.string.continueText),
                modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(10)),
                onClick = remember(onPlanSelected, planState) { { onPlanSelected(planState.value()) } },
                borderRadiusDp = scaledDp(100),
            )
        }
        item {
            // Read during composition, so this item redraws when planState changes; a null plan or
            // a null note shows an empty string.
            val safeSubPlanData = planState.value()
            Text(
                text = safeSubPlanData?.planBilledNoteText ?: "",
                style =
                    MaterialTheme.typography.h5.copy(
                        color = colorResource(R.color.text_gray),
                        fontSize = scaledSp(12).sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    ),
            )
            // Small gap below the billing note at the end of the list.
            VerticalSpacer(6)
        }
    }
}
