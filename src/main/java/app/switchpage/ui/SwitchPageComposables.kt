/*
 * Builds the Compose UI for the switch page. Its main entry is a black full-screen Box that holds
 * a LazyColumn, with overlays stacked above it. The LazyColumn draws one row per pair in the view
 * model's switchPageDataList, and the pair's CardLayout key picks the row builder. Screen data
 * comes from SwitchPageViewModel through collectAsState, while dialog visibility lives in
 * remembered MutableState holders that cards and dialogs read and write. The instruction-mail flow
 * calls viewModel.sendInstructionMail; the instructionMailSent result then closes dialogs, and
 * each flow ends by resetting the mail state and the selected model. A second SwitchPageScreen
 * overload draws the own-buddy-type list, and only while the shared BuddyType holder equals OWN.
 */
package app.switchpage.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.RectangleShape
import app.tips.BuddyType
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel
import androidx.compose.foundation.lazy.LazyItemScope
import android.widget.Toast
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import app.addbuddy.email.ZenneLixPageState
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import app.blocker.prompts.CommonUtils
import app.toast.makeToastFromRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import torlelio.dailylimit.EvviRoLogic
import app.callbacks.ToastHelper
import logging.AppLogger
import app.navigation.openSignInSignUp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.tips.CardLayout
import app.ui.premium.SwitchPageContent as SwitchDetailsSheet
import switchinfo.SwitchInfoSheet
import switchpopup.SwitchPopUp
import app.switchpage.helpme.SwitchPageScreen as SwitchSettingsSheet
import app.switchpage.state.SwitchPageListener
import zennelix.ZenneLixScreen
import app.switchpage.state.SwitchPageState
import app.theme2.ThemeColors
import app.blocker.prompts.CommonUtils as Utils
import app.model.enums2.CardType as SwitchViewType
import app.compose.widgets.LoadingIndicator as LoadingOverlay
import app.compose.widgets.StyledText
import app.compose.widgets.SwitchCard as ToggleSwitch

// ─── Single Switch Card ───────────────────────────────────────────────────────

@Composable
fun SwitchPageCard(optionsItem: SwitchPageDataModel?, listener: SwitchPageListener?) {
    // A null optionsItem still draws the card, with both texts falling back to empty strings.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = ThemeColors.cardSurface,
        elevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // weight(1f) gives the text column only the width left after the action button is
            // measured, so a long title wraps instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = optionsItem?.cardTitle ?: "",
                    color = Color.White,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
                Spacer(modifier = Modifier.size(5.dp))
                Text(
                    text = optionsItem?.cardInfoMessage ?: "",
                    color = ThemeColors.secondaryText,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
            // The label is taken from a raw string resource id, and the click handler is built by
            // DismissAction from the listener, which may be null.
            ActionButton(stringResource(2131886153), DismissAction(listener))
        }
    }
}

@Composable
fun SwitchPageTextCard(optionsItem: SwitchPageDataModel?) {
    // A display-only variant with no click handling, drawn on the cardInactive background with
    // less vertical padding than SwitchPageCard.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 9.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = ThemeColors.cardInactive,
        elevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
        ) {
            // The title takes the remaining width through weight, so the info message sits at the
            // end of the row at its natural width.
            Text(
                text = optionsItem?.cardTitle ?: "",
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                ),
            )
            Text(
                text = optionsItem?.cardInfoMessage ?: "",
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                ),
            )
        }
    }
}

// ─── Section Title ────────────────────────────────────────────────────────────

@Composable
fun SectionTitle(listener: SwitchPageListener?, title: String) {
    // The Box fills its parent and aligns its content BottomEnd, so when it is placed as an
    // overlay the pill button sits in the bottom-right corner, 8dp in from the edge and 16dp above
    // the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 16.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Background and click handling are chained before padding, so both cover the whole padded
        // pill and not just the glyphs.
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .background(ThemeColors.buttonBackground, RoundedCornerShape(50.dp))
                // clickable without a ripple indication
                .composed {
                    // The InteractionSource is remembered inside composed, so each element that
                    // uses this modifier keeps its own source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = PanicButtonAction(listener),
                    )
                }
                .padding(horizontal = 24.dp, vertical = 8.dp),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
fun SwitchCard(
    switchPageDataModel: SwitchPageDataModel,
    showInfoPopUp: MutableState<SwitchPageDataModel>,
    myBuddyData: SwitchPageDataModel?,
    listener: SwitchPageListener?,
    showAddABuddyPage: MutableState<SwitchPageDataModel>,
    viewModel: SwitchPageViewModel,
) {
    // Starts false and is read only to choose the last color passed to the toggle.
    val isRemoving = remember { mutableStateOf(false) }

    // aspectRatio(1f) makes the card square, its height following the width it is given. The
    // background is cardActive only when isSwitchOn is true; false and null both get cardInactive.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .aspectRatio(1f),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = if (switchPageDataModel.isSwitchOn == true) ThemeColors.cardActive else ThemeColors.cardInactive,
        elevation = 8.dp,
    ) {
        // SpaceBetween keeps the icon row at the top and the toggle or spacer at the bottom, and
        // the weighted title row takes the height between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A null switchIcon falls back to a fixed drawable id.
                Icon(
                    painter = painterResource(switchPageDataModel.switchIcon ?: 2131165530),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                // Keyed on both arguments, so the click lambda is rebuilt only when the popup
                // holder or the model changes, not on every recomposition.
                val onInfoClick = remember(showInfoPopUp, switchPageDataModel) {
                    SetSwitchModelAction(showInfoPopUp, switchPageDataModel)
                }
                // clickable comes before padding, so the tap area is the full 28dp while the drawn
                // icon is inset by 4dp.
                Icon(
                    painter = painterResource(2131165611),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(onClick = onInfoClick)
                        .padding(4.dp),
                    tint = ThemeColors.infoIconTint,
                )
            }
            // weight(1f) gives this row all the vertical space the other two children leave. Its
            // extra modifier is built from the same model and listener as the toggle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .SwitchCardModifier(switchPageDataModel, listener),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = switchPageDataModel.cardTitle ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
                // The trailing icon appears only when hasDetailPage is exactly true; false and
                // null both hide it.
                if (switchPageDataModel.hasDetailPage == true) {
                    Icon(
                        painter = painterResource(2131165671),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(2.dp),
                        tint = Color.White,
                    )
                }
            }
            // This is the inverse of the check above. A card without a detail page gets the
            // toggle, and a card with one gets a 24dp spacer, so exactly one trailing element is
            // drawn.
            if (switchPageDataModel.hasDetailPage != true) {
                if (switchPageDataModel.viewType == SwitchViewType.SWITCH_PREVENT_UNINSTALL_CARD) {
                    // Runs on every recomposition of the prevent-uninstall card and logs its
                    // current isSwitchOn next to the BIND_ADMIN preference value.
                    AppLogger.log(
                        "==>SwitchPageCard_598 " + switchPageDataModel.isSwitchOn + " " +
                            TorleLioAppSharePref.BIND_ADMIN
                    )
                }
                // The arguments are positional: the checked state, four colors, a fifth color that
                // follows isRemoving, and then the toggle action built from the model and the
                // listener.
                ToggleSwitch(
                    switchPageDataModel.isSwitchOn == true,
                    ThemeColors.cardSurface,
                    ThemeColors.highlight,
                    Color.White,
                    Color.White,
                    if (isRemoving.value) ThemeColors.highlight else ThemeColors.cardSurface,
                    SwitchToggleAction(switchPageDataModel, listener),
                )
            } else {
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * This is the main switch-page screen. It collects the view model's state slices, keeps the dialog
 * holders, runs composition-time checks that open dialogs, and then draws the list with its
 * overlays.
 */
@Composable
fun SwitchPageScreen(
    viewModel: SwitchPageViewModel,
    listener: SwitchPageListener,
) {
    val context: Context = LocalContext.current
    // The cast requires the composition to be hosted in a FragmentActivity; any other context
    // throws ClassCastException at this point.
    val activity = LocalContext.current as FragmentActivity

    // Each collectAsState subscribes to one property of SwitchPageState, so a change to any of
    // them recomposes the whole screen.
    val switchPageDataList = viewModel.collectAsState(SwitchPageState::switchPageDataList)
    val isPremiumSectionActive = viewModel.collectAsState(SwitchPageState::premiumSectionActive)
    val buddySelectTypeDataList = viewModel.collectAsState(SwitchPageState::buddySelectTypeDataList)
    val ownBuddySelectTypeDataList = viewModel.collectAsState(SwitchPageState::ownBuddySelectTypeDataList)
    val networkMessageApproveRejectVerification =
        viewModel.collectAsState(SwitchPageState::resultState)
    val clickedSwitchData = viewModel.collectAsState(SwitchPageState::clickedSwitchData)
    val solmeDexButtonDisplayText = viewModel.collectAsState(SwitchPageState::solmeDexButtonText)
    val isInstructionMailSent = viewModel.collectAsState(SwitchPageState::instructionMailSent)

    // These holders start as a blank SwitchPageDataModel, and the screen writes a blank model back
    // into itemToShowInfoDialog to clear it.
    val showInfoPopUp = remember { mutableStateOf(SwitchPageDataModel()) }
    val showWhatIsSolmeDexTimeDialog = remember { mutableStateOf(SwitchPageDataModel()) }
    val myBuddyData = remember { mutableStateOf(SwitchPageDataModel()) }
    val itemToShowInfoDialog = remember { mutableStateOf(SwitchPageDataModel()) }
    val showMailSentDialog = remember { mutableStateOf(false) }
    // Computed once, on the first composition, because remember has no keys. It is true only when
    // IS_BLOCK_ONE_DAY_DIALOG_SHOW is set, EvviRo is inactive and BLOCK_ADULT is on. For example,
    // the preference set, EvviRo inactive and BLOCK_ADULT true give true, while EvviRo active
    // gives false. Later preference changes do not recompute it.
    val showBlockOneDayDialog = remember {
        mutableStateOf(
            if (TorleLioAppSharePref.IS_BLOCK_ONE_DAY_DIALOG_SHOW) {
                val isActive = EvviRoLogic.isEvviRoActive()
                val isEnabled = TorleLioAppSharePref.BLOCK_ADULT
                !isActive && isEnabled
            } else {
                false
            }
        )
    }
    val showPreventUninstallDialog = remember { mutableStateOf(false) }

    // any request still running shows the loading overlay
    val isLoading = networkMessageApproveRejectVerification.value is Loading ||
        buddySelectTypeDataList.value is Loading ||
        ownBuddySelectTypeDataList.value is Loading ||
        isInstructionMailSent.value is Loading ||
        switchPageDataList.value is Loading

    // These checks run during composition, so they run again on every recomposition while
    // clickedSwitchData still holds the same card. When the notification-drawer card is clicked,
    // it is copied into the holder that NotificationDrawerDialog reads.
    if (clickedSwitchData.value?.viewType == SwitchViewType.SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD) {
        // The !! cannot fail here: the safe call above yields null when the value is null, and
        // null never equals the enum constant.
        itemToShowInfoDialog.value = clickedSwitchData.value!!
    }
    // The prevent-uninstall dialog opens only when the clicked card is off (false or null), it is
    // the prevent-uninstall card, and at least one of the two subscription flags is set. Without a
    // subscription nothing opens.
    if (clickedSwitchData.value?.isSwitchOn != true) {
        if (clickedSwitchData.value?.viewType == SwitchViewType.SWITCH_PREVENT_UNINSTALL_CARD) {
            if (TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) {
                showPreventUninstallDialog.value = true
            }
        }
    }
    // This block runs whenever the mail result carries a value. It first clears the
    // notification-drawer dialog and the prevent-uninstall dialog, whatever the outcome.
    isInstructionMailSent.value()?.let { isSent ->
        itemToShowInfoDialog.value = SwitchPageDataModel()
        showPreventUninstallDialog.value = false
        // true opens the mail-sent dialog, whose dismissal does the reset. false shows a toast and
        // resets the mail state and the selection right away.
        if (isSent) {
            showMailSentDialog.value = true
        } else {
            ToastHelper.show(2131888346, 0)
            viewModel.resetInstructionMailState()
            viewModel.updateSelectedModel(null)
        }
    }

    // The list state is remembered outside the LazyColumn, so the scroll position survives
    // recompositions.
    val listState = rememberLazyListState()
    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            // The first element of each pair is a CardLayout that chooses the row builder, and
            // layouts not listed fall to else and are skipped. A null list draws no rows, only the
            // closing spacer.
            switchPageDataList.value()?.forEach { pair ->
                when (pair.first) {
                    // Both title layouts share one item builder, which also receives the
                    // premium-section state.
                    CardLayout.TITLE_SECTION_BLOCKING, CardLayout.TITLE_SECTION_BLOCK_SETTING -> item(
                        content = SwitchPageContentItem(pair, viewModel, isPremiumSectionActive)
                    )
                    CardLayout.SINGLE_CARD_BLOCKING -> item(
                        content = SwitchPageCardsItem(
                            pair,
                            listener,
                            showInfoPopUp,
                            showWhatIsSolmeDexTimeDialog,
                            viewModel,
                            clickedSwitchData,
                        )
                    )
                    // Both two-column layouts go through PremiumFilteredItem, which receives
                    // isPremiumSectionActive along with the dialog holders.
                    CardLayout.TWO_GRID_CARD_BLOCKING, CardLayout.TWO_GRID_CARD_BLOCK_SETTING -> item(
                        content = PremiumFilteredItem(
                            pair,
                            isPremiumSectionActive,
                            showInfoPopUp,
                            listener,
                            showWhatIsSolmeDexTimeDialog,
                            viewModel,
                            clickedSwitchData,
                        )
                    )
                    else -> Unit
                }
            }
            // Appended after the rows in every case, even when the data list is null.
            item(content = Spacer100Composables.spacer100Lambda)
        }

        // The overlays are later children of the same Box, so each one draws above the list and
        // above the overlays declared before it.
        SectionTitle(listener, solmeDexButtonDisplayText.value)
        SwitchPageInfoPopUp(showInfoPopUp)
        // The sheets and pop-ups below all receive the same current clicked model.
        SwitchPageContent(viewModel, clickedSwitchData.value, listener)
        SwitchDetailsSheet(viewModel, clickedSwitchData.value, listener)
        switchPageContent(viewModel, clickedSwitchData.value, listener)
        SwitchSettingsSheet(viewModel, clickedSwitchData.value, listener)
        SwitchPopUp(viewModel, clickedSwitchData.value, listener)
        SwitchInfoSheet(viewModel, clickedSwitchData.value)

        // The three lambdas follow the flag holder and the clicked card's on state. They are, in
        // order: send the mail, handle the second action, and dismiss.
        PreventUninstallDialog(
            showPreventUninstallDialog,
            clickedSwitchData.value?.isSwitchOn == true,
            {
                // A null or empty uid counts as signed out, and the user is sent to sign-in
                // instead of the mail being sent.
                val userId = Utils.getCurrentUser()?.uid
                if (!userId.isNullOrEmpty()) {
                    viewModel.sendInstructionMail()
                } else {
                    openSignInSignUp(activity, false)
                }
            },
            {
                val userId = Utils.getCurrentUser()?.uid
                if (!userId.isNullOrEmpty()) {
                    // For a signed-in user, the mail is sent only when the clicked card is
                    // explicitly off. The listener is then told the card was toggled to false in
                    // every signed-in case.
                    if (clickedSwitchData.value?.isSwitchOn == false) {
                        viewModel.sendInstructionMail()
                    }
                    clickedSwitchData.value?.let { listener?.onSwitchToggled(it, false) }
                } else {
                    openSignInSignUp(activity, false)
                }
            },
            {
                // Both the flag and the selection are cleared, because the composition-time check
                // above sets the flag again on recomposition while the clicked card still matches.
                showPreventUninstallDialog.value = false
                viewModel.updateSelectedModel(null)
            },
        )
        // Accepting sends the mail, or opens sign-in when the user is signed out. Declining writes
        // a blank model and clears the selection; otherwise the check near the top would copy the
        // notification-drawer card back in and reopen the dialog.
        NotificationDrawerDialog(itemToShowInfoDialog) { accepted ->
            if (accepted) {
                val userId = Utils.getCurrentUser()?.uid
                if (!userId.isNullOrEmpty()) {
                    viewModel.sendInstructionMail()
                } else {
                    openSignInSignUp(activity, false)
                }
            } else {
                itemToShowInfoDialog.value = SwitchPageDataModel()
                viewModel.resetInstructionMailState()
                viewModel.updateSelectedModel(null)
            }
        }
        // Dismissing ends the mail flow: the dialog flag, the mail state and the selected model
        // are all reset together.
        MailSentDialog(showMailSentDialog) {
            showMailSentDialog.value = false
            viewModel.resetInstructionMailState()
            viewModel.updateSelectedModel(null)
        }
        // The user's choice is passed to SwitchPageInfoClickListener.
        ConfirmDialog(showBlockOneDayDialog) { SwitchPageInfoClickListener(it) }
        // Declared last, so it draws above everything while isLoading is true, that is, while any
        // of the five watched results is Loading.
        LoadingOverlay(context, isLoading)
    }
}

/**
 * Draws a section header: the first model's title, followed by a two-pill tab row for
 * TITLE_SECTION_BLOCK_SETTING only.
 */
@Composable
fun SectionCards(
    sectionCardIdentifiers: CardLayout,
    switchPageDataModel: List<SwitchPageDataModel>,
    enabled: Boolean,
    viewModel: SwitchPageViewModel,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        // Only the first model's title is shown, and an empty list gives an empty string.
        StyledText(
            switchPageDataModel.firstOrNull()?.cardTitle ?: "",
            MaterialTheme.typography.h5.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            Color.White,
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
        // enabled decides which pill is highlighted: false highlights the FreeTabClick pill and
        // true highlights the PremiumTabClick pill, so exactly one carries ThemeColors.highlight.
        if (sectionCardIdentifiers == CardLayout.TITLE_SECTION_BLOCK_SETTING) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 36.dp, vertical = 8.dp)
                    .background(ThemeColors.cardSurface, RoundedCornerShape(50.dp)),
            ) {
                StyledText(
                    stringResource(R.string.choose_one_of_the_options),
                    MaterialTheme.typography.h5.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                    Color.White,
                    Modifier
                        .widthIn(min = 130.dp)
                        .background(
                            if (enabled) Color.Transparent else ThemeColors.highlight,
                            RoundedCornerShape(50.dp),
                        )
                        // clickable without a ripple indication
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = FreeTabClick(viewModel),
                            )
                        }
                        .padding(horizontal = 26.dp, vertical = 8.dp),
                )
                // Mirrors the first pill, with its background condition inverted and
                // PremiumTabClick as its handler.
                StyledText(
                    stringResource(R.string.you_may_turn_blocking_on_or_off_via_domain_scanning),
                    MaterialTheme.typography.h5.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                    Color.White,
                    Modifier
                        .widthIn(min = 130.dp)
                        .background(
                            if (enabled) ThemeColors.highlight else Color.Transparent,
                            RoundedCornerShape(50.dp),
                        )
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = PremiumTabClick(viewModel),
                            )
                        }
                        .padding(horizontal = 26.dp, vertical = 8.dp),
                )
            }
        }
    }
}

/**
 * Like SwitchCard, but it is not forced square. A fixed 20dp gap replaces the weighted space, and
 * the toggle or spacer sits inside the title row instead of below it.
 */
@Composable
fun SwitchInfoCard(
    switchPageDataModel: SwitchPageDataModel,
    showInfoPopUp: MutableState<SwitchPageDataModel>,
    myBuddyData: SwitchPageDataModel?,
    listener: SwitchPageListener?,
    showAddABuddyPage: MutableState<SwitchPageDataModel>,
    viewModel: SwitchPageViewModel,
) {
    val isRemoving = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = if (switchPageDataModel.isSwitchOn == true) ThemeColors.cardActive else ThemeColors.cardInactive,
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Icon(
                    painter = painterResource(switchPageDataModel.switchIcon ?: 2131165530),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                val onInfoClick = remember(showInfoPopUp, switchPageDataModel) {
                    SetSwitchModelAction(showInfoPopUp, switchPageDataModel)
                }
                Icon(
                    painter = painterResource(2131165611),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(onClick = onInfoClick)
                        .padding(4.dp),
                    tint = ThemeColors.infoIconTint,
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .SwitchCardModifier(switchPageDataModel, listener),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the first two parts are used. For example, "Filter:Strict" shows "Filter :
                // " followed by "Strict" in the smaller secondary style, while "a:b:c" shows "a :
                // b".
                val parts = switchPageDataModel.cardTitle?.split(":") ?: emptyList()
                // text after the first ":" is shown in a smaller secondary style
                val title = if (parts.size > 1) {
                    buildAnnotatedString {
                        append(parts[0] + " : ")
                        withStyle(SpanStyle(color = ThemeColors.secondaryText, fontSize = 16.sp)) {
                            append(parts[1])
                        }
                    }
                } else {
                    // A null title gives an empty list, so the text is an empty string.
                    buildAnnotatedString {
                        append(parts.firstOrNull() ?: "")
                    }
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h5.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
                if (switchPageDataModel.hasDetailPage == true) {
                    Icon(
                        painter = painterResource(2131165671),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(2.dp),
                        tint = Color.White,
                    )
                }
                // The same either-toggle-or-spacer rule as SwitchCard, placed at the end of the
                // title row.
                if (switchPageDataModel.hasDetailPage != true) {
                    ToggleSwitch(
                        switchPageDataModel.isSwitchOn == true,
                        ThemeColors.cardSurface,
                        ThemeColors.highlight,
                        Color.White,
                        Color.White,
                        if (isRemoving.value) ThemeColors.highlight else ThemeColors.cardSurface,
                        SwitchToggleAction(switchPageDataModel, listener),
                    )
                } else {
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}

/**
 * This overload composes nothing unless showOwnBuddyTypePage holds OWN. In that case it draws a
 * black full-size page that lists the own-buddy options.
 */
@Composable
internal fun SwitchPageScreen(
    viewModel: SwitchPageViewModel,
    showOwnBuddyTypePage: MutableState<BuddyType>,
    listener: SwitchPageListener,
) {
    val ownBuddySelectTypeDataList =
        viewModel.collectAsState(SwitchPageState::ownBuddySelectTypeDataList)
    if (showOwnBuddyTypePage.value == BuddyType.OWN) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color.Black,
                    RectangleShape
                )
                ,
            contentAlignment = Alignment.TopStart
        ) {
            // Fixed header items (the back-arrow title, spacers and title text) come before one
            // card per own-buddy model. A null list draws only the header and the closing spacer.
            LazyColumn(
                content = {
                    item {
                        OwnBuddyTypeTitle(showOwnBuddyTypePage)
                    }
                    item {
                        SwitchPageCardLambdas.cardTopSpacerLambda(this)
                    }
                    item {
                        SwitchPageCardLambdas.cardTitleTextLambda(this)
                    }
                    item {
                        SwitchPageCardLambdas.cardBottomSpacerLambda(this)
                    }
                    ownBuddySelectTypeDataList.value()?.forEach { ownBuddySelectDataModel ->
                        item {
                            // Each card receives the same state holder, together with its model
                            // and the listener.
                            OwnBuddySelectItemCard(
                                ownBuddySelectDataModel,
                                listener,
                                showOwnBuddyTypePage
                            )
                        }
                    }
                    item {
                        SwitchPageCardLambdas.cardSmallSpacerLambda(this)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            )
        }

    }
}

/**
 * One own-buddy option. Its modifier is built from the shared BuddyType holder, the option and the
 * listener, and its content is drawn by BuddySelectCardContent.
 */
@Composable
fun OwnBuddySelectItemCard(
    ownBuddySelectDataModel: OwnBuddySelectDataModel,
    listener: SwitchPageListener,
    showOwnBuddyTypePage: MutableState<BuddyType>,
) {
    // RoundedCornerShape(10) takes a percentage, so the corners are 10% of the surface's smaller
    // side, not 10dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(top = 8.dp, bottom = 8.dp)
            .SelectBuddyModifier(
                showOwnBuddyTypePage,
                ownBuddySelectDataModel,
                listener
            ),
        shape = RoundedCornerShape(10),
        color = ThemeColors.paletteShade01,
        elevation = 4.dp,
        content = {
            BuddySelectCardContent(ownBuddySelectDataModel)
        }
    )
}

/**
 * A header row with a back icon and the current BuddyType's value text, cut to one line with an
 * ellipsis.
 */
@Composable
internal fun OwnBuddyTypeTitle(showOwnBuddyTypePage: MutableState<BuddyType>) {
    Row(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // ShowPopUpModifier's result is applied through let, before the padding, so it covers the
        // full 30dp icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_fill_arrow_back),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .let { ShowPopUpModifier(showOwnBuddyTypePage)(it) }
                .padding(4.dp),
            tint = Color.White,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = showOwnBuddyTypePage.value.value,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h5.copy(
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold
            )
        )
    }
}


/** The partner card's "friend in mind" page, drawn over the buddy-type list. */
object SwitchPageComposables {

    /**
     * Shown only while [BuddyType.HAVE_FRIEND] is chosen: the add-a-partner-by-e-mail page
     * ([ZenneLixScreen]). Back returns to the buddy-type list.
     */
    @Composable
    fun OwnBuddySelectItemCard(
        showOwnBuddyTypePage: MutableState<BuddyType>,
        listener: SwitchPageListener?,
    ) {
        // Checked on every recomposition, so setting the holder to any other type removes the page
        // at once.
        if (showOwnBuddyTypePage.value != BuddyType.HAVE_FRIEND) {
            return
        }
        ZenneLixScreen.Page(showOwnBuddyTypePage)
    }
}
