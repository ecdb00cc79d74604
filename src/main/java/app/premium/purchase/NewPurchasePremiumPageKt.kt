/*
 * Builds a Compose premium-purchase screen from the state held by NewPurchasePremiumPageViewModel.
 * PremiumPageContent collects each state property it needs. It then fills a single LazyColumn with
 * the smaller composables in this file: close and tab controls, a tab header, plan cards, a
 * purchase button, a bought-items summary and benefit rows. Clicks go back either into the view
 * model (selectPlan, selectTab) or out through the optional PremiumPurchaseCallbacks. The list
 * state and coroutine scope are created once in PremiumPageContent and passed down, so the tab row
 * and the scroll-to-top button move the same list. A loading dialog is layered over the list while
 * any of the tracked requests is Loading.
 */
package app.premium.purchase

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import purchase.PlanTier
import purchase.ProductId as PlanTimeType
import app.purchase.PremiumPurchaseCallbacks
import app.ui.components.BannerText
import app.ui.components.LoadingDialog
import app.ui.components.NoteText
import app.compose.widgets.StyledText
import app.ui.theme.premiumAccent
import app.ui.theme.premiumCardBackground
import app.ui.theme.premiumSelectedCard
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.data.BoughtPremiumItemModel
import app.purchase.NewPurchasePremiumPageState
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

/**
 * Shows a close icon at the end of a full-width row only when enabled is true; when it is false
 * nothing is emitted and no space is reserved. A tap calls callbacks.onClose, and a null callbacks
 * turns the tap into a no-op.
 */
@Composable
fun IconBox(enabled: Boolean, callbacks: PremiumPurchaseCallbacks?) {
    if (enabled) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(0.dp, 0.dp, 0.dp, 0.dp)) {

            Image(
                painter = painterResource(R.drawable.outline_close_24),
                contentDescription = "",
                modifier = Modifier.width(50.dp).height(50.dp)
                    .align(Alignment.CenterEnd)
                    .padding(14.dp)
                    .composed {
                        // The interaction source is remembered inside composed, so each element
                        // using this modifier keeps one source across recompositions. indication =
                        // null removes the visual press feedback, leaving only the tap action.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            callbacks?.onClose()
                        }
                    })

        }
    }
}

/**
 * Picks its label by checking showTabs first and isPremiumUser second, and takes its click action
 * from TabSelectionAction. The button itself holds no purchase logic, so what a tap does depends
 * only on the six values passed to TabSelectionAction.
 */
@Composable
fun PurchaseButton(
    viewModel: NewPurchasePremiumPageViewModel,
    tabNameList: Async<List<NewPurchasePremiumTabDataModel>>,
    selectedPlan: NewPurchasePremiumPlanDataItem?,
    callbacks: PremiumPurchaseCallbacks?,
    isPremiumUser: Boolean = false,
    showTabs: Boolean = false
) {

    Box (modifier = Modifier.fillMaxWidth()) {

        // Label example: showTabs false and isPremiumUser true gives purchased_premium_btn.
        // showTabs true gives btn_proceed_with whatever isPremiumUser is. Both false gives
        // get_lifetime_premium.
        Text(
            text = stringResource(
                if (showTabs) R.string.btn_proceed_with else
                    if (isPremiumUser) R.string.purchased_premium_btn else
                        R.string.get_lifetime_premium
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    color = premiumAccent,
                    shape = RoundedCornerShape(50.dp))
                .composed {
                    // The TabSelectionAction(...) expression is evaluated while composing, so its
                    // result reflects the argument values of the current recomposition. Because
                    // clickable sits before the final padding, the tap area and the pill
                    // background both include the 50dp by 12dp padding.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        onClick = TabSelectionAction(isPremiumUser, callbacks, showTabs, viewModel, tabNameList, selectedPlan))
                }
                .padding(horizontal = 50.dp, vertical = 12.dp),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Draws a pill aligned to the bottom centre of a box that fills the available size. When placed in
 * PremiumPageContent's outer Box, it therefore floats over the bottom of the list instead of
 * scrolling with it. A tap passes the plan, which may be null, to callbacks.onPlanSelected.
 */
@Composable
fun PlanTitleHeader(plan: NewPurchasePremiumPlanDataItem?, callbacks: PremiumPurchaseCallbacks?) {
    // Falls back to an empty string so the template below never prints "null" when plan or its
    // title is missing.
    val planTitle = plan?.planTitle ?: ""

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp))
    {
        // The border is applied after the background with the same 50dp radius, so a white outline
        // traces the accent-filled pill.
        Text(
            text = "${stringResource(R.string.you_already_bought)} $planTitle",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(premiumAccent, RoundedCornerShape(50.dp))
                .border(2.dp, Color.White, RoundedCornerShape(50.dp))
                .composed {
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        callbacks?.onPlanSelected(plan)
                    }
                }
                .padding(horizontal = 50.dp, vertical = 12.dp),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

    }
}

/**
 * Shows a fixed block: a heading, the app icon and a purchase button. PremiumPageContent uses it
 * when an active premium user has the PREMIUM_LITE tab selected.
 */
@Composable
fun PremiumPlansContent(
    viewModel: NewPurchasePremiumPageViewModel,
    tabNameList: Async<List<NewPurchasePremiumTabDataModel>>,
) {

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
        Text(stringResource(R.string.get_lifetime_premium_id),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        Image(painter = painterResource(R.drawable.torlelio_ic_png), contentDescription = "",
            modifier = Modifier.size(58.dp))
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

        // Positional arguments: no selected plan, no callbacks, isPremiumUser true and showTabs
        // false. This fixes the label to purchased_premium_btn, and TabSelectionAction is built
        // with a null plan and null callbacks.
        PurchaseButton(viewModel, tabNameList, null, null, true, false)

        // The 100dp bottom spacer separates this block from the benefit rows that
        // PremiumPageContent emits right after it in the same list item.
        Spacer(modifier = Modifier.fillMaxWidth().height(100.dp))
    }


}

/**
 * Renders one benefit as a check icon beside a two-line column. The pair's first value is the
 * white heading and its second value is the smaller gray detail line.
 */
@Composable
fun PlanBenefitItem(planBenefitsItem: Pair<String, String>) {

    Box(modifier = Modifier
        .padding(horizontal = 40.dp, vertical = 6.dp)
    ) {
        Row {
            Image(painter = painterResource(R.drawable.outline_check_circle_24),
                contentDescription = "",
                modifier = Modifier.size(40.dp))

            Spacer(modifier = Modifier.size(10.dp))

            // The 6dp top padding moves the heading down so it sits nearer the middle of the 40dp
            // icon than its top edge.
            Column(modifier = Modifier.padding(0.dp, 6.dp, 0.dp, 0.dp)) {
                Text(
                    planBenefitsItem.first,
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                )

                Text(
                    planBenefitsItem.second,
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 5.dp),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color.Gray,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }
}


/**
 * A card counts as selected when its plan's planTimeType equals otherPlan's. PremiumPageContent
 * passes the current selectedPlan as otherPlan, so selection is decided by time type, not by
 * object identity. Two plans with the same type would both look selected, and if plan and
 * otherPlan are both null, null == null also marks the card as selected. Tapping anywhere on the
 * card calls viewModel.selectPlan(plan).
 */
@Composable
fun PlanCard(
    viewModel: NewPurchasePremiumPageViewModel,
    plan: NewPurchasePremiumPlanDataItem?,
    otherPlan: NewPurchasePremiumPlanDataItem?
) {

    // Example: if this card is ANNUAL and selectedPlan is ANNUAL, the card uses
    // premiumSelectedCard; if selectedPlan is any other type, it uses premiumCardBackground.
    val backgroundColor = if (plan?.planTimeType == otherPlan?.planTimeType) premiumSelectedCard else premiumCardBackground

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .composed {
                // The clickable is on the card's own modifier, so the whole card, including the
                // display-only radio button, is the tap target.
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    viewModel.selectPlan(plan)
                }
            },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(2.dp, premiumAccent),
        elevation = 4.dp
    ) {

        Column {

            // Offer + Plan
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // ANNUAL plans take their badge colour from a numeric colour resource; every other
                // type, and a null plan, use premiumAccent.
                val offerColor = if (plan?.planTimeType == PlanTimeType.ANNUAL) colorResource(2131035085) else premiumAccent

                Column(
                    modifier = Modifier
                        .background(offerColor, RoundedCornerShape(10.dp, 0.dp, 10.dp, 0.dp))
                        .padding(horizontal = 26.dp, vertical = 4.dp)
                ) {

                    Text(
                        text = plan?.planTitle ?: "",
                        style = MaterialTheme.typography.h5.copy(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )

                    // On a null plan the safe call yields null, isNullOrEmpty returns true and the
                    // extra line is skipped. The same guard pattern is used for the discount and
                    // free-trial texts.
                    if (!plan?.planTitleExtra.isNullOrEmpty()) {
                        // Example: an ANNUAL plan shows its extra text at 12sp Black, and any
                        // other type shows it at 10sp W300.
                        val (extraSize, extraWeight) = if (plan?.planTimeType == PlanTimeType.ANNUAL) {
                            Pair(12.sp, FontWeight.Black)
                        } else {
                            Pair(10.sp, FontWeight.W300)
                        }
                        Text(
                            text = plan?.planTitleExtra ?: "",
                            style = MaterialTheme.typography.h5.copy(
                                color = Color.White,
                                fontSize = extraSize,
                                fontWeight = extraWeight,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }

                // The first padding gives the badge a margin from the card edge. The background is
                // drawn inside that margin, and the second padding spaces the text within the
                // pill.
                if (!plan?.discountText.isNullOrEmpty()) {
                    StyledText(
                        plan?.discountText ?: "",
                        MaterialTheme.typography.h5.copy(fontSize = 12.sp, textAlign = TextAlign.Center),
                        Color.White,
                        Modifier
                            .padding(0.dp, 8.dp, 16.dp, 0.dp)
                            .background(colorResource(2131035085), RoundedCornerShape(50.dp))
                            .padding(horizontal = 16.dp, vertical = 1.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.size(16.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.size(16.dp))

                // With onClick null and enabled false, the radio button is only an indicator. Its
                // selected flag uses the same time-type comparison as the card background, so the
                // two always agree.
                RadioButton(
                    selected = plan?.planTimeType == otherPlan?.planTimeType,
                    onClick = null,
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = premiumAccent,
                        unselectedColor = premiumAccent
                    )
                )

                Spacer(modifier = Modifier.size(16.dp))

                // weight(1f) gives the free-trial and price column all the width left after the
                // spacers and the billed text, which pushes the billed text to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    if (!plan?.freeTrialText.isNullOrEmpty()) {
                        StyledText(
                            plan?.freeTrialText ?: "",
                            MaterialTheme.typography.subtitle2.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W300,
                                textAlign = TextAlign.Start
                            ),
                            Color.White
                        )
                        // This spacer is added only when the free-trial line exists, so a plan
                        // without one has no gap above its price.
                        Spacer(modifier = Modifier.size(5.dp))
                    }

                    // Price
                    Text(
                        text = plan?.totalAmount ?: "",
                        color = Color.White,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    )
                }

                // widthIn limits the billed text to between 50dp and 100dp, so long text wraps
                // instead of squeezing the price column.
                Text(
                    text = plan?.billedEveryMonthText ?: "",
                    modifier = Modifier.widthIn(50.dp, 100.dp),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Start
                    )
                )

                Spacer(modifier = Modifier.size(16.dp))
            }

            // The billing note appears only on the selected card, using the same planTimeType
            // comparison as above. Selecting a different plan moves the note to that card.
            if (plan?.planTimeType == otherPlan?.planTimeType) {
                Spacer(modifier = Modifier.size(5.dp))
                Row {
                    // The 56dp spacer indents the note past the radio-button column, and
                    // weight(1f) on the note lets it fill the rest of the row before the 16dp end
                    // spacer.
                    Spacer(modifier = Modifier.size(56.dp))
                    NoteText(
                        Modifier.padding(0.dp, 4.dp, 0.dp, 0.dp).weight(1f),
                        plan?.planBilledNoteText ?: "",
                        2131034203,
                        10.0f
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }

            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Always shows the card with its title, then one row per bought item. If the Async holds no value,
 * invoking it returns null, the forEach is skipped and only the title remains.
 */
@Composable
fun BoughtPremiumItemsList(
    boughtPremiumItemList: Async<List<BoughtPremiumItemModel>>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = premiumCardBackground,
        border = BorderStroke(2.dp, premiumAccent),
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            SectionTitle(stringResource(R.string.used_premium))

            // Items whose itemCountTag is empty are skipped completely, so the name is never shown
            // without a count.
            boughtPremiumItemList()?.forEach { model ->
                if (model.itemCountTag.length > 0) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // weight(1f) on the name lets long names wrap while the count stays pinned
                        // to the end of the row.
                        Text(
                            text = model.itemNameTag,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h5.copy(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start
                            )
                        )
                        Text(
                            text = model.itemCountTag,
                            style = MaterialTheme.typography.h5.copy(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }
            }
        }
    }

}

/**
 * animateScrollToItem is a suspend function, so the click launches it in the scope supplied by
 * PremiumPageContent. That scope comes from rememberCoroutineScope, so a running scroll is
 * cancelled when that composable leaves the composition.
 */
@Composable
fun ScrollToTopButton(
    coroutineScope: CoroutineScope,
    listState: LazyListState
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp, 16.dp, 16.dp, 0.dp)
                .background(Color.Yellow, RoundedCornerShape(10.dp))
                .border(2.dp, premiumAccent, RoundedCornerShape(10.dp))
                .composed {
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        coroutineScope.launch { listState.animateScrollToItem(0) }
                    }
                }
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.scroll_to_top),
                modifier = Modifier,
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            // The icon comes from a numeric drawable resource and sits below the label inside the
            // same clickable column.
            Icon(
                painter = painterResource(2131165589),
                contentDescription = "",
                modifier = Modifier.size(20.dp).padding(0.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Full-width centred heading with 20dp vertical padding; BoughtPremiumItemsList uses it for its
 * card title.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 20.dp),
        color = Color.White,
        style = MaterialTheme.typography.h2.copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Benefits heading whose top gap depends on the tier. PREMIUM gets 20dp, and every other tier,
 * including null, gets 40dp, for example when the PREMIUM_LITE tab is selected.
 */
@Composable
fun PremiumSubtitle(text: String, planTier: PlanTier?) {
    val topPadding = if (planTier == PlanTier.PREMIUM) 20.dp else 40.dp
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, topPadding, 0.dp, 20.dp),
        color = Color.White,
        style = MaterialTheme.typography.h5.copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Shows the icon only when isSelected is true and the tab is PREMIUM; otherwise nothing is
 * emitted. PremiumPageContent passes isPurchased && !hasActivePremium as isSelected.
 */
@Composable
fun PremiumTabIcon(
    isSelected: Boolean,
    tabData: NewPurchasePremiumTabDataModel?,
    callbacks: PremiumPurchaseCallbacks?
) {
    if (isSelected && tabData?.tabIdentifiers == PlanTier.PREMIUM) {
        Box(modifier = Modifier.fillMaxWidth().padding(0.dp, 0.dp, 0.dp, 0.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_what_new),
                contentDescription = "",
                modifier = Modifier.width(50.dp).height(50.dp)
                    .align(Alignment.CenterEnd)
                    .padding(12.dp)
                    .composed {
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
                    },
                tint = Color.White
            )
        }
    }
}


/**
 * PremiumPageContent passes showTabs as isSelected, so the row exists only when tabs are enabled.
 * Each tab becomes a pill, and the pill whose tabIdentifiers match model's gets the highlight
 * colour.
 */
@Composable
fun PremiumTabRow(
    viewModel: NewPurchasePremiumPageViewModel,
    tabNameList: Async<List<NewPurchasePremiumTabDataModel>>,
    model: NewPurchasePremiumTabDataModel?,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    isSelected: Boolean
) {
    // Returning early from a composable is allowed; when isSelected is false this call emits no
    // layout at all.
    if (!isSelected) return

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // If tabNameList holds no value, invoking it returns null and no tab pills are drawn.
        tabNameList()?.forEach {
            // Both colours come from numeric colour resources. The first is used for the tab
            // matching the current model, and the second for every other tab.
            val color = if (it.tabIdentifiers == model?.tabIdentifiers) {
                colorResource(2131035088)
            } else {
                colorResource(2131035087)
            }
            StyledText(
                it.tabName ?: "",
                MaterialTheme.typography.h5.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                Color.White,
                Modifier
                    .padding(8.dp)
                    .background(color, RoundedCornerShape(50.dp))
                    .padding(horizontal = 20.dp, vertical = 9.dp)
                    .composed {
                        // selectTab runs before the scroll is launched. The new tab is requested
                        // first, then the list animates back to item 0 so the new tab's content
                        // starts at the top.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            viewModel.selectTab(it)
                            coroutineScope.launch { listState.animateScrollToItem(0) }
                        }
                    }
            )

        }
    }
}

/**
 * Header for the current tab: name and icon on one row, then the description. A last-purchase
 * banner follows only for the PREMIUM tab with non-empty text; otherwise only a 20dp spacer
 * follows.
 */
@Composable
fun TabHeader(
    tabData: NewPurchasePremiumTabDataModel?,
    lastPurchaseText: Async<String>
) {
    // PREMIUM uses the app icon, and any other tier, including a null tab, uses a numeric drawable
    // resource.
    val tabIcon = if (tabData?.tabIdentifiers == PlanTier.PREMIUM) {
        painterResource(R.drawable.torlelio_ic_png)
    } else {
        painterResource(2131165661)
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                tabData?.tabName ?: "",
                MaterialTheme.typography.h5.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center
                ),
                colorResource(2131035086)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Image(painter = tabIcon, contentDescription = "", modifier = Modifier.size(30.dp))
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        Text(
            text = tabData?.tabDescription ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // lastPurchaseText() returns null while the Async has no value, and isNullOrEmpty treats
        // that the same as empty text, so the banner is skipped.
        if (tabData?.tabIdentifiers == PlanTier.PREMIUM && !lastPurchaseText().isNullOrEmpty()) {
            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
            // Both branches start with a 20dp spacer, so the description keeps the same gap
            // whether or not the banner is shown. The banner's shape rounds only its bottom two
            // corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(premiumSelectedCard, RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The banner gets the same text that was checked above, with the two colours
                // passed positionally to BannerText.
                BannerText(
                    lastPurchaseText() ?: "",
                    Modifier.fillMaxWidth(),
                    Color.Yellow,
                    Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        } else {
            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        }
    }
}

/**
 * Logo block shown above the bought-items card for users with active premium. PREMIUM_LITE selects
 * one icon and title pair by numeric resource ids, and every other tier uses the app icon and a
 * different title.
 */
@Composable
fun PremiumLogoHeader(activePremiumIdentifiers: PlanTier) {
    Column {
        val (iconRes, titleRes) = if (activePremiumIdentifiers == PlanTier.PREMIUM_LITE) {
            Pair(2131165661, 2131888010)
        } else {
            Pair(R.drawable.torlelio_ic_png, 2131887974)
        }

        // The image fills the width at a fixed 50dp height and is drawn with the default content
        // scaling.
        Image(painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(50.dp))

        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.fillMaxWidth().padding(0.dp, 5.dp, 0.dp, 0.dp),
            color = colorResource(2131035086),
            style = MaterialTheme.typography.h5.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = stringResource(id = R.string.upload_new_profile_photo),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
    }
}

/**
 * Entry composable for the screen. It reads the view model's state, decides which list items to
 * emit, and layers the floating plan header and the loading dialog over the list.
 */
@Composable
fun PremiumPageContent(
    viewModel: NewPurchasePremiumPageViewModel,
    callbacks: PremiumPurchaseCallbacks?
) {
    // Each collectAsState call maps the view model state to one property. The by delegates read
    // the current value on each recomposition.
    val isLifetimePurchased by viewModel.collectAsState(NewPurchasePremiumPageState::isLifetimePurchased)
    val showTabs by viewModel.collectAsState(NewPurchasePremiumPageState::showTabs)
    val userStatusRequest by viewModel.collectAsState(NewPurchasePremiumPageState::userStatusRequest)
    val verifyPurchaseRequest by viewModel.collectAsState(NewPurchasePremiumPageState::verifyPurchaseRequest)
    val lastPurchaseText by viewModel.collectAsState(NewPurchasePremiumPageState::lastPurchaseText)
    val productDetailsRequest by viewModel.collectAsState(NewPurchasePremiumPageState::productDetailsRequest)
    val purchaseRequest by viewModel.collectAsState(NewPurchasePremiumPageState::purchaseRequest)
    val showCloseIcon by viewModel.collectAsState(NewPurchasePremiumPageState::showCloseIcon)
    val isPurchased by viewModel.collectAsState(NewPurchasePremiumPageState::isPurchased)
    val hasActivePremium by viewModel.collectAsState(NewPurchasePremiumPageState::hasActivePremium)
    val planList by viewModel.collectAsState(NewPurchasePremiumPageState::planList)
    val boughtPremiumItemList by viewModel.collectAsState(NewPurchasePremiumPageState::boughtPremiumItemList)
    val benefitsTitle by viewModel.collectAsState(NewPurchasePremiumPageState::benefitsTitle)
    val planBenefitsList by viewModel.collectAsState(NewPurchasePremiumPageState::planBenefitsList)
    val selectedTab by viewModel.collectAsState(NewPurchasePremiumPageState::selectedTab)
    val selectedPlan by viewModel.collectAsState(NewPurchasePremiumPageState::selectedPlan)
    val tabNameList by viewModel.collectAsState(NewPurchasePremiumPageState::tabNameList)
    val activePremiumIdentifiers by viewModel.collectAsState(NewPurchasePremiumPageState::activePremiumIdentifiers)

    // The dialog shows while any of these six requests is Loading. Example: planList Loading while
    // the other five are Success gives true. lastPurchaseText, benefit and tab lists are not part
    // of this check.
    val isLoading = purchaseRequest is Loading || productDetailsRequest is Loading ||
            planList is Loading || boughtPremiumItemList is Loading ||
            userStatusRequest is Loading || verifyPurchaseRequest is Loading

    // listState is shared by the LazyColumn, PremiumTabRow and ScrollToTopButton, so all three act
    // on the same scroll position.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Children of the Box are drawn in order. The list is at the bottom, PlanTitleHeader floats
    // above it, and LoadingDialog comes last.
    Box(modifier = Modifier.fillMaxSize()) {

        LazyColumn(
            modifier = Modifier.fillMaxSize().background(colorResource(2131035084), RectangleShape),
            state = listState
        ) {
            // The four header composables share one list item, so they scroll as a single block.
            item {
                IconBox(showCloseIcon, callbacks)
                PremiumTabIcon(isPurchased && !hasActivePremium, selectedTab, callbacks)
                PremiumTabRow(viewModel, tabNameList, selectedTab, listState, coroutineScope, showTabs)
                TabHeader(selectedTab, lastPurchaseText)
            }

            // An active premium user on the PREMIUM_LITE tab sees only the fixed plans block and
            // the benefits. Every other case shows the plan cards, purchase button and benefits
            // subtitle.
            if (hasActivePremium && selectedTab?.tabIdentifiers == PlanTier.PREMIUM_LITE) {
                item {
                    PremiumPlansContent(viewModel, tabNameList)
                    planBenefitsList()?.forEach { PlanBenefitItem(it) }
                }
            } else {
                item {
                    // Active premium users also see the logo header and their bought items above
                    // the plan cards.
                    if (hasActivePremium) {
                        PremiumLogoHeader(activePremiumIdentifiers)
                        BoughtPremiumItemsList(boughtPremiumItemList)
                    }
                    // Each card receives selectedPlan as otherPlan, so exactly the cards whose
                    // time type matches the selection render as selected.
                    planList()?.forEach { plan ->
                        PlanCard(viewModel, plan, selectedPlan)
                    }
                    if (selectedTab != null) {
                        // Positional arguments: isPurchased fills isPremiumUser and
                        // isLifetimePurchased fills showTabs. A lifetime purchase therefore
                        // switches the label to the proceed text.
                        PurchaseButton(viewModel, tabNameList, selectedPlan, callbacks, isPurchased, isLifetimePurchased)
                    }
                    // The scroll-to-top button sits at the end of the plans item, before the
                    // separate benefits item.
                    ScrollToTopButton(coroutineScope, listState)
                }
                // Benefits form their own list item under a tier-dependent subtitle. If
                // planBenefitsList holds no value, only the subtitle is shown.
                item {
                    PremiumSubtitle(benefitsTitle, selectedTab?.tabIdentifiers)
                    planBenefitsList()?.forEach { PlanBenefitItem(it) }
                }
            }
        }

        // Example: two plans, PREMIUM tab, isPurchased false and isLifetimePurchased false shows
        // the floating header. One plan, a null planList (counted as 0), or either purchase flag
        // true hides it.
        if ((planList()?.size ?: 0) > 1 &&
            selectedTab?.tabIdentifiers == PlanTier.PREMIUM && !isPurchased && !isLifetimePurchased
        ) {
            PlanTitleHeader(selectedPlan, callbacks)
        }

        // LoadingDialog receives the Android context from LocalContext together with the combined
        // loading flag.
        LoadingDialog(LocalContext.current, isLoading)
    }
}
