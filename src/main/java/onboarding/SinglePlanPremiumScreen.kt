/*
 * Shows a single-plan premium purchase screen backed by a Mavericks view model. It collects plan,
 * loading and offer state, derives a title, subtitle and price symbol for the fixed intro annual
 * plan, and passes them with the callbacks to SinglePlanContent inside a full-size surface.
 * Whenever the plans state changes it asks the view model to select that plan, and it runs the
 * onboarding effect once when first composed.
 */
package onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import logging.AppLogger
import org.syretec.torlelio.R
import app.ixtenia.ObdeRenState
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId
import util.ResourceStrings

@Composable
fun SinglePlanPremiumScreen(
    viewModel: IntroPremiumNewViewModel,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    planId: ProductId?,
    onPurchaseContinue: (NewPurchasePremiumPlanDataItem?) -> Unit,
    function: (() -> Unit)?
) {
    // This screen always shows the intro annual plan, whatever plan is passed in.
    val plan = ProductId.INTRO_ANNUAL_PLAN
    val selectedPlan = viewModel.collectAsState(ObdeRenState::selectedPlan)
    val uiPlans = viewModel.collectAsState(ObdeRenState::purchasePlans)
    viewModel.collectAsState(ObdeRenState::isFreeTrialAvailable)
    viewModel.collectAsState(ObdeRenState::isSecondOfferRunning)
    viewModel.collectAsState(ObdeRenState::offerSecondCountdownTimer)
    val isLoading = viewModel.collectAsState(ObdeRenState::isLoading)
    // The selected plan item may be null, so the price lookup below is null-safe all the way down.
    val item: NewPurchasePremiumPlanDataItem? = selectedPlan.value()

    // First character of the formatted price (the currency symbol), or "" when there is none.
    val planPriceNumber: Any = item?.planPackage?.product?.price?.formatted?.toCharArray()?.firstOrNull() ?: ""

    val planSubtitle = when (plan) {
        ProductId.INTRO_ANNUAL_PLAN, ProductId.ANNUAL, ProductId.ANNUAL_PLAN_REDUCED_EXPERIMENT -> ""
        ProductId.MONTHLY -> ""
        else -> ""
    }

    // Because plan is fixed to INTRO_ANNUAL_PLAN, the first branch is always taken and the title
    // is the intro annual subscription string.
    val title = when (plan) {
        ProductId.INTRO_ANNUAL_PLAN -> ResourceStrings.getString(R.string.intro_annual_subscription)
        ProductId.ANNUAL -> ResourceStrings.getString(R.string.intro_annual_subscription)
        ProductId.ANNUAL_PLAN_REDUCED_EXPERIMENT -> ResourceStrings.getString(R.string.intro_annual_subscription)
        ProductId.MONTHLY -> ResourceStrings.getString(R.string.upgrade_to_torlelio_pro)
        else -> ""
    }

    // Remembered so the toggle keeps its value across recompositions; SinglePlanContent receives
    // and can change it.
    val toggleState = remember { mutableStateOf(false) }
    val debugState = remember { mutableStateOf(false) }

    // Logs the remembered state holder itself on every recomposition.
    AppLogger.log("==>OnBoardingPremiumPageSinglePlan_101 $debugState")

    val context = LocalContext.current

    // For example, the button stays disabled while the plans are still loading even if the
    // isLoading flag is already false.
    val isButtonDisabled = selectedPlan.value is Loading<*> || isLoading.value || uiPlans.value is Loading<*>

    // Keyed on the plans value, so the selection is applied again each time the plan list changes,
    // such as when it finishes loading.
    LaunchedEffect(uiPlans.value) {
        viewModel.selectPlan(plan)
    }
    // The Unit key means this runs only when the screen enters composition.
    LaunchedEffect(Unit) {
        OnboardingSecondScreenEffect()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.colorLightWhite)
    ) {
        SinglePlanContent(
            context,
            isButtonDisabled,
            false,
            function,
            false,
            selectedPlan,
            planSubtitle,
            onPurchaseContinue,
            toggleState,
            title,
            planPriceNumber
        )
    }
}
