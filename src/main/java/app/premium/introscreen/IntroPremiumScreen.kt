/*
 * Renders the intro premium paywall: it gets a Mavericks view model and subscribes to six
 * properties of ObdeRenState. It passes them to PremiumPlanContent inside a dark gray Surface.
 * Only the plan whose planTimeType is ProductId.ANNUAL is shown. The caller's purchase and skip
 * callbacks are forwarded unchanged as onPlanSelected and onBackClick.
 */
package app.premium.introscreen

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.ixtenia.ObdeRenState
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import androidx.compose.ui.graphics.Color
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import premium.purchase.PurchaseClickLambda
import premium.purchase.SkipLambda
import purchase.ProductId

@Composable
fun IntroPremiumScreen(
    continueCall: PurchaseClickLambda,
    closeCall: SkipLambda
) {

    // Each collectAsState call below returns a Compose State that updates when its selected
    // property of ObdeRenState changes.
    val viewModelConfig: IntroPremiumNewViewModel = mavericksViewModel()

    val newFeaturesState =
        viewModelConfig.collectAsState(
            ObdeRenState::newFeaturesList
        )

    val state =
        viewModelConfig.collectAsState(
            ObdeRenState::purchasePlans
        )

    val selectedPlanState =
        viewModelConfig.collectAsState(
            ObdeRenState::selectedPlan
        )

    val offerTimeState =
        viewModelConfig.collectAsState(
            ObdeRenState::offerCountdownTimer
        )

    val isOfferTimerShowingState =
        viewModelConfig.collectAsState(
            ObdeRenState::isOfferRunning
        )

    val isLoadingState =
        viewModelConfig.collectAsState(
            ObdeRenState::isLoading
        )

    // invoke() gives the plan list, or null when the Async holds no value, such as while
    // Uninitialized.
    val plansList =
        state.value.invoke()

    // The first annual plan wins; the result is null when the list is null or has no annual entry.
    val filtered =
        plansList?.find {
            // Null list elements are skipped because the safe call makes their comparison false.
            it?.planTimeType == ProductId.ANNUAL
        }

    // The loader shows while plans are Loading or the isLoading flag is set, so a loaded list with
    // isLoading true still shows it.
    val showLoader =
        state.value is com.airbnb.mvrx.Loading<*> ||
                isLoadingState.value

    Surface(color = Color.DarkGray) {
        // Most arguments are State holders rather than plain values, so the values are read inside
        // PremiumPlanContent.
        PremiumPlanContent(
            priceText = offerTimeState,
            featuresList = newFeaturesState,
            isOfferRunning = isOfferTimerShowingState,
            showLoader = showLoader,
            onBackClick = closeCall,
            planItem = filtered,
            onPlanSelected = continueCall,
            selectedPlanState = selectedPlanState
        )
    }

}
