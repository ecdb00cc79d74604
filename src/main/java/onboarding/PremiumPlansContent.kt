package onboarding

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.Async
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

@Composable
fun PremiumPlansContent(
    activityContext: Context?,
    isPaymentsInProgress: Boolean,
    showPlusOffBadge: Boolean,
    onCloseClick: () -> Unit,
    isPremiumPurchaseButtonClickable: Boolean,
    currentPlanAsyncState: MutableState<Async<NewPurchasePremiumPlanDataItem>>,
    source: String,
    onPurchaseBoxClick: (NewPurchasePremiumPlanDataItem) -> Unit,
    clickedOnBoxIndex: MutableState<Boolean>,
    animatedNumberState: String,
    clickListSendButtonState: Any?,
) {
    // Only horizontal padding is applied; vertical padding is zero, so the bars reach the top and
    // bottom edges.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = 0.dp,
                horizontal = 16.dp,
            ),
        topBar = {
            PremiumBottomButton(
                showPlusOffBadge = showPlusOffBadge,
                onClick = onCloseClick,
                isPremiumPurchaseButtonClickable = isPremiumPurchaseButtonClickable,
            )
        },
        bottomBar = {
            PremiumPurchaseBottomBar(
                onPurchaseBoxClick = onPurchaseBoxClick,
                currentPlanAsyncState = currentPlanAsyncState,
                clickedOnBoxIndex = clickedOnBoxIndex,
                source = source,
                onCloseClick = onCloseClick,
                isPremiumPurchaseButtonClickable = isPremiumPurchaseButtonClickable,
            )
        },
        content = {
            PurchasePremiumBoxContent(
                currentPlanAsyncState = currentPlanAsyncState,
                animatedNumberState = animatedNumberState,
                clickListSendButtonState = clickListSendButtonState,
            )
        },
    )
    // This is emitted as a sibling after the Scaffold, not inside it, and it is driven by
    // isPaymentsInProgress.
    LoadingIndicator(
        isLoading = isPaymentsInProgress,
        context = activityContext,
    )
}
