/*
 * Builds the header item of the premium page: a full-width column on a shaded background, holding
 * the icon box, the tab icon, the tab row and then one header chosen from the lite logo, the
 * premium logo or the tab header. All state arrives as MutableState holders and is read inside
 * invoke, so a change to any of them recomposes the item. selectedTabState2 feeds the tab icon,
 * the tab row and the header choice, so all three follow the same selected tab.
 */
package app.premium.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.purchase.PremiumPurchaseCallbacks
import app.theme2.ThemeColors
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import com.airbnb.mvrx.Async
import purchase.PlanTier

class PremiumPageItemContent(
    private val callbacks: PremiumPurchaseCallbacks,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val tabLayoutState: LazyListState,
    private val scope: CoroutineScope,
    private val showBannerState: MutableState<Boolean>,
    private val selectedTabState: MutableState<Boolean>,
    private val selectedTabState2: MutableState<NewPurchasePremiumTabDataModel?>,
    private val tabsState: MutableState<Async<List<NewPurchasePremiumTabDataModel>>>,
    private val isLoadingState: MutableState<Boolean>,
    private val showLiteState: MutableState<Boolean>,
    private val errorResourceIdState: MutableState<Async<String>>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart here, so only the
        // two bottom corners get the 20.dp radius.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    ThemeColors.paletteShade44,
                    RoundedCornerShape(
                        0.dp,
                        0.dp,
                        20.dp,
                        20.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconBox(
                selected = showBannerState.value,
                purchasePremiumCallbacks = callbacks
            )

            // The selected flag goes through readBooleanState here and in the header branch below,
            // so the icon and the header read the same value.
            PremiumTabIcon(
                selected = readBooleanState(selectedTabState),
                selectedTab = selectedTabState2.value,
                callbacks = callbacks
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            )

            // The Async tab list is passed on as it is, so its loading and failure cases are left
            // to PremiumTabRow.
            PremiumTabRow(
                viewModel = viewModel,
                tabsState = tabsState.value,
                tabData = selectedTabState2.value,
                tabLayoutState = tabLayoutState,
                scope = scope,
                isLoading = isLoadingState.value
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )

            // The lite logo wins when enabled; otherwise the premium logo or the tab header is shown
            if (showLiteState.value &&
                selectedTabState2.value?.tabIdentifiers == PlanTier.PREMIUM_LITE
            ) {
                // Reached only when the lite flag is on and the selected tab is PREMIUM_LITE. A
                // lite tab with the flag off falls through to the checks below and ends in a
                // TabHeader.
                PremiumLogoHeader(
                    selectedTab = PlanTier.PREMIUM_LITE
                )
            } else if (readBooleanState(selectedTabState)) {
                // Example: lite flag off, selected flag true and a PREMIUM tab give the premium
                // logo. A null tab gives a null identifier, so a TabHeader is drawn with a null
                // tab.
                val selectedTabValue = selectedTabState2.value
                val tabIdentifier = selectedTabValue?.tabIdentifiers

                if (tabIdentifier == PlanTier.PREMIUM) {
                    PremiumLogoHeader(selectedTab = PlanTier.PREMIUM)
                } else {
                    TabHeader(
                        selectedTab = selectedTabState2.value,
                        error = errorResourceIdState.value
                    )
                }
            } else {
                TabHeader(
                    selectedTab = selectedTabState2.value,
                    error = errorResourceIdState.value
                )
            }
        }
    }
}
