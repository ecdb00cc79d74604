/*
 * Renders the plan-selection body of a purchase page inside a lazy list item, switching its layout
 * by the selected tab's PlanTier. All inputs arrive as State holders, so each read inside invoke
 * ties recomposition to that value. Plan cards and purchase buttons forward the view model, the
 * selected plan and the purchase callbacks to composables that handle selection and buying. On the
 * PREMIUM tab, the member flag picks one of two mutually exclusive layouts: non-members get the
 * plan picker and a "more secure" link, and members get their bought items. A null tab matches no
 * tier checks, so nothing but the padded empty column is drawn.
 */
package app.premium.purchase

import org.syretec.torlelio.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.PremiumPurchaseCallbacks
import app.coroutines.core.ComposeCoroutineScope
import purchase.PlanTier
import org.syretec.torlelio.features.newBottomNavMore.data.BoughtPremiumItemModel
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import app.premium.purchase.ViewState

/**
 * The coroutine scope and list state are used only by the scroll-to-top button. The ViewState
 * lists expose their data through a nullable value, treated as empty when absent.
 */
class PageContent(
    private val coroutineScope: ComposeCoroutineScope,
    private val listState: LazyListState,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val purchaseCallbacks: PremiumPurchaseCallbacks,
    private val tabData: State<NewPurchasePremiumTabDataModel?>,
    private val isLoading: State<Boolean>,
    private val isPremiumMember: State<Boolean>,
    private val premiumPurchaseList: State<ViewState<List<NewPurchasePremiumPlanDataItem>>>,
    private val premiumPurchaseLite: State<ViewState<List<NewPurchasePremiumPlanDataItem>>>,
    private val selectedPurchase: State<NewPurchasePremiumPlanDataItem>,
    private val selectedPurchaseList: State<ViewState<List<NewPurchasePremiumTabDataModel>>>,
    private val purchaseBoughtList: State<ViewState<List<BoughtPremiumItemModel>>>,
    private val showMoreFeatures: State<Boolean>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
        ) {


            // The plan picker appears on the lite tab once loading ends, or on the premium tab for
            // a non-member. For example, the lite tab while loading skips this block and falls
            // through to the placeholder spacer at the end.
            if (
                (tabData.value?.tabIdentifiers == PlanTier.PREMIUM_LITE && !isLoading.value) ||
                (tabData.value?.tabIdentifiers == PlanTier.PREMIUM && !isPremiumMember.value)) {
                if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM) {
                    // Only the premium tab gets the scroll-to-top control above the plan title.
                    ScrollToTopButton(coroutineScope, listState)
                }
                // The tab is passed along so the title can vary by tier.
                SectionTitle(
                    title = stringResource(id = R.string.choose_plan),
                    selectedTab = tabData.value?.tabIdentifiers
                )

                // Show all the plan in list if we don't have any bought purchases for Premium
                (if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM_LITE)
                    premiumPurchaseList.value else premiumPurchaseLite.value
                        ).value?.forEach { plan ->
                    PlanCard(
                        viewModel = viewModel,
                        plan = plan,
                        selectedPlan = selectedPurchase.value
                    )
                }


                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp))

                // A null lite list counts as size 0. With more than one lite plan, a button is
                // drawn here only on the lite tab. For example, three lite plans on the premium
                // tab draw no button, while one lite plan draws a button on either tab.
                if ((premiumPurchaseLite.value.value?.size
                        ?: 0) > 1) {
                    if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM_LITE) {
                        PurchaseButton(
                            viewModel = viewModel,
                            modelList = selectedPurchaseList.value,
                            selectedPlan = selectedPurchase.value,
                            purchaseCallbacks = purchaseCallbacks,
                            trialAvailable = false,
                            showMoreFeatures = false
                        )
                    }
                } else {
                    // The same call as the lite-tab branch. All three purchase buttons in this
                    // file pass trialAvailable = false.
                    PurchaseButton(
                        viewModel = viewModel,
                        modelList = selectedPurchaseList.value,
                        selectedPlan = selectedPurchase.value,
                        purchaseCallbacks = purchaseCallbacks,
                        trialAvailable = false,
                        showMoreFeatures = false
                    )
                }

            }
            // The underlined link is shown to non-members only, the same condition as the premium
            // half of the picker block. Together they form the full non-member premium layout.
            if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM) {
                if (!isPremiumMember.value){
                    Text(
                        text = stringResource(app.premium.purchase.R.string.purchase_page_more_secure),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 0.dp,
                                top = 26.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .composed {
                                // A tap is passed to purchaseCallbacks.onMoreSecureClick. The page
                                // does not navigate itself.
                                Modifier.clickable { purchaseCallbacks.onMoreSecureClick() }
                            },
                        color = Color.White,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // Members on the premium tab see what they already bought instead of the plan picker,
            // wrapped in 16dp spacers.
            if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM) {
                if (isPremiumMember.value) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                    )
                    // Receives the whole ViewState, so its loading and empty states are left to
                    // BoughtPremiumItemsList.
                    BoughtPremiumItemsList(purchaseBoughtList.value)
                    if (showMoreFeatures.value){
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                        )
                        // This button is drawn for members only while showMoreFeatures is true.
                        // The flag is passed through, so here it is always true, unlike the false
                        // passed by the picker buttons.
                        PurchaseButton(
                            viewModel = viewModel,
                            modelList = selectedPurchaseList.value,
                            selectedPlan = selectedPurchase.value,
                            purchaseCallbacks = purchaseCallbacks,
                            trialAvailable = false,
                            showMoreFeatures = showMoreFeatures.value
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                    )
                }
            }
            // Space kept while the Premium Lite tab is loading
            if (tabData.value?.tabIdentifiers == PlanTier.PREMIUM_LITE) {
                // Reserves 30dp while the lite tab loads, since the picker block above is skipped
                // until isLoading turns false.
                if (isLoading.value) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(30.dp)
                    )
                }
            }
        }
    }
}
