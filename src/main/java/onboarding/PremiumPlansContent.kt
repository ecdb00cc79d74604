/*
 * Lays out the premium plan page as a Scaffold with a button on top, a plan list at the bottom and
 * the purchase box in the middle, all fed from one shared Async plan state, then emits a loading
 * indicator. The close callback, purchase callback and clickable flag pass straight through to the
 * children.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

@Composable
fun PremiumPlansContent(
    activityContext: Context?,
    isPaymentsInProgress: Boolean,
    showPlusOffBadge: Boolean,
    onCloseClick: () -> Unit,
    isPremiumPurchaseButtonClickable: Boolean,
    currentPlanAsyncState: MutableState<Async<NewPurchasePremiumPlanDataItem?>>,
    source: String,
    onPurchaseBoxClick: (NewPurchasePremiumPlanDataItem?) -> Unit,
    clickedOnBoxIndex: MutableState<Boolean>,
    animatedNumberState: String,
    clickListSendButtonState: Any?,
) {
    // PremiumBottomButton returns a composable that is invoked at once. The close callback doubles
    // as the plan list's dismiss handler, source is shown as the plan list's discount text, and a
    // null price label becomes an empty string.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = 0.dp,
                horizontal = 16.dp,
            ),
        topBar = {
            PremiumBottomButton(
                showButton = showPlusOffBadge,
                onClick = onCloseClick,
                isEnabled = isPremiumPurchaseButtonClickable,
            )()
        },
        bottomBar = {
            PlanListHost(
                onPlanClick = onPurchaseBoxClick,
                plansState = currentPlanAsyncState,
                isLoading = clickedOnBoxIndex,
                discountText = source,
                onDismiss = onCloseClick,
                enabled = isPremiumPurchaseButtonClickable,
            )
        },
        content = { pad ->
            PurchasePremiumBoxContent(
                pad = pad,
                planState = currentPlanAsyncState,
                title = animatedNumberState,
                priceLabel = clickListSendButtonState ?: "",
            )
        },
    )
    // It is emitted after the Scaffold as a sibling, and with a null activity context it falls
    // back to the composition's LocalContext.
    LoadingIndicator(
        showLottie = isPaymentsInProgress,
        context = activityContext ?: LocalContext.current,
    )
}
