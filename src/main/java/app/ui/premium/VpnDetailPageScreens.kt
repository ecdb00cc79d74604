/*
 * Builds the Compose screen for the VPN card of the switch page. SwitchPageContent collects three
 * state slices from VpnDetailPageViewModel and shows a loader while the switch list or the network
 * message is loading. It lays out a title, the switch list, a message card and a footer in a lazy
 * column. Clicks are handled one at a time: the view model publishes an action identifier, the
 * composable reacts with a toast, the purchase screen, a VPN consent request, sign-in or a dialog,
 * and then calls clear. NetworkMessageBanner unwraps the async switch list into
 * VpnSwitchStateList, which draws one selectable label per state and forwards taps back to the
 * view model.
 */
package app.ui.premium

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import app.blocker.prompts.DialogHelper
import app.callbacks.LocaleTextHelper
import app.callbacks.ToastHelper
import app.compose.widgets.LoadingIndicator
import appcontext.AppContextProvider
import app.toast.makeToastFromRes
import logging.AppLogger
import app.model.enums2.CardType
import app.navigation.openPremiumPurchase
import app.navigation.openSignInSignUp
import app.theme2.ThemeColors
import app.vpn.detail.VpnDetailPageState
import accountability.dialogs.CountdownDialog
import accountability.dialogs.LongSentenceDialog
import purchase.PurchaseOpenSource
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel
import vpnstate.VpnSwitchClickState as VpnSwitchClickStateIdentifiers
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Composable
fun SwitchPageContent(
    switchPageViewModel: SwitchPageViewModel,
    dataModel: SwitchPageDataModel?,
    listener: SwitchPageListener
) {
    // A null dataModel also returns here, because the safe call yields null and null never equals
    // SWITCH_VPN_CARD.
    if (dataModel?.viewType != CardType.SWITCH_VPN_CARD) return

    val context = LocalContext.current
    // Each collectAsState call below subscribes to a single state property, so a change to any one
    // of them recomposes this function.
    val viewModel: VpnDetailPageViewModel = mavericksViewModel<VpnDetailPageViewModel, VpnDetailPageState>()

    val vpnSwitchStatList = viewModel.collectAsState(VpnDetailPageState::vpnSwitchStatList)
    val vpnSwitchActionIdentifier = viewModel.collectAsState(VpnDetailPageState::vpnSwitchActionIdentifier)
    val networkMessage = viewModel.collectAsState(VpnDetailPageState::networkMessageApproveRejectVerification)

    // Only Loading shows the overlay. Uninitialized, Success and Fail on both properties leave it
    // hidden.
    val showLoader = vpnSwitchStatList.value is Loading || networkMessage.value is Loading
    // Seeded once from the stored preference. remember keeps user edits across recompositions and
    // does not read the preference again.
    val customMessage = remember {
        mutableStateOf(TextFieldValue(TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE))
    }

    // The callback ignores the result code and reports SHOW_VPN_PERMISSION_RESULT whether consent
    // was granted or refused.
    val vpnPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.handleClickState(VpnSwitchClickStateIdentifiers.SHOW_VPN_PERMISSION_RESULT)
    }

    val msg = networkMessage.value
    // This cast throws if the composable is hosted by anything other than a FragmentActivity.
    // Every branch below that needs an activity relies on it.
    val activity = (context as FragmentActivity)
    // A Success payload is destructured into title and body, each defaulting to empty text. A null
    // payload shows no dialog and is not cleared.
    if (msg is Success) {
        msg()?.let { (title, body) ->
            DialogHelper.showAlert(
                activity,
                title.orEmpty(),
                body.orEmpty()
            )
            // Without this call the alert would appear again on every recomposition while the
            // message stays Success.
            viewModel.clearNetworkMessage()
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)) {
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                // Each helper is built as a callable object and invoked at once to emit its
                // content in the item.
                CardTitleItem(dataModel, switchPageViewModel).run { invoke() }
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
            item {
                VpnDetailListItem(viewModel, listener, dataModel, vpnSwitchStatList).run { invoke() }
            }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                VpnDetailSurface(customMessage, viewModel)
            }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                VpnDetailFooterItem(listener).run { invoke() }
            }
            item {
                Spacer(modifier = Modifier.height(60.dp))
            }
        }

        // Drawn after the LazyColumn inside the Box, so it sits on top of the list whenever it is
        // visible.
        LoadingIndicator(context = context, showLottie = showLoader)
    }

    // The action is acted on directly during composition. The clear call at the end is what stops
    // it from firing again on the next recomposition.
    when (vpnSwitchActionIdentifier.value) {
        VpnSwitchClickStateIdentifiers.NONE -> AppLogger.log("NONE==>>")
        VpnSwitchClickStateIdentifiers.SHOW_VPN_DEVICE_NOT_SUPPORTED -> {
            makeToastFromRes(
                R.string.vpn_not_supported_toast, context,
                0
            ).show()
        }
        VpnSwitchClickStateIdentifiers.SHOW_PURCHASE -> {
            openPremiumPurchase(
                activity,
                PurchaseOpenSource.OPEN_FROM_SWITCH_PAGE,
                false
            )
        }
        VpnSwitchClickStateIdentifiers.SHOW_VPN_PERMISSION -> {
            // Asks the system for VPN consent; the outcome comes back through
            // vpnPermissionLauncher above, or is sent at once when consent was already given.
            val permissionIntent: Intent? = VpnService.prepare(activity)
            if (permissionIntent != null) {
                vpnPermissionLauncher.launch(permissionIntent)
            } else {
                viewModel.handleClickState(VpnSwitchClickStateIdentifiers.SHOW_VPN_PERMISSION_RESULT)
            }
        }
        VpnSwitchClickStateIdentifiers.SHOW_SIGN_IN -> {
            openSignInSignUp(activity, false)
            // clear runs here and again in the check at the end, because the identifier read in
            // this composition is still SHOW_SIGN_IN.
            viewModel.clear()
        }
        VpnSwitchClickStateIdentifiers.SHOW_STRIC_VPN_ON_DIALOG -> {
            // Each dialog gets a new action object holding the view model. When that action is
            // called is up to the dialog.
            CountdownDialog(
                activity,
                ShowStrictVpnDialogAction(viewModel)
            ).show()
        }
        VpnSwitchClickStateIdentifiers.SHOW_LONG_SENTENCE_DIALOG -> {
            LongSentenceDialog(
                activity,
                11,
                ShowLongSentenceDialogAction(viewModel)
            ).show()
        }
        VpnSwitchClickStateIdentifiers.SHOW_ACCESS_CODE_OFF -> {
            AppLogger.log("vpnSwitchActionIdentifier==>>")
            // This toast uses the application context from AppContextProvider rather than the
            // composable's context.
            ToastHelper.showToast(
                msg = R.string.vpn_permission_denied_toast,
                context = AppContextProvider.get(),
                0
            ).show()
        }
        else -> AppLogger.log("==>>")
    }
    // Reset the consumed action so it is handled only once.
    if (vpnSwitchActionIdentifier.value != VpnSwitchClickStateIdentifiers.NONE) {
        // When the identifier is NONE, nothing is cleared, so an idle screen makes no call into
        // the view model on recomposition.
        viewModel.clear()
    }
}

@Composable
fun VpnSwitchPanel(listener: SwitchPageListener) {
    // Below API level 26, this composable draws nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .composed { clickable { listener.onResumed() } },
            shape = RoundedCornerShape(10.dp),
            color = ThemeColors.BackgroundColor,
            elevation = 4.dp
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
            }
        }
    }
}

/**
 * Puts the content built from customMessage and the view model inside a rounded, elevated card.
 * customMessage is the state remembered by the caller, so edits outlive this composable's
 * recompositions.
 */
@Composable
fun VpnDetailSurface(customMessage: MutableState<TextFieldValue>, viewModel: VpnDetailPageViewModel) {
    val cornerRadius = 10.dp

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        color = ThemeColors.BackgroundColor,
        elevation = 4.dp
    ) {
        SwitchPageContent(customMessage, viewModel)
    }
}

/**
 * Draws the switch states left to right in one rounded row, spaced apart. A null list leaves only
 * the empty row background.
 */
@Composable
fun VpnSwitchStateList(viewModel: VpnDetailPageViewModel, switchStates: ArrayList<VpnSwitchStateDataModel>?, actions: SwitchPageListener, dataModel: SwitchPageDataModel) {
    val activity = (LocalContext.current as Activity)
    val cornerRadius = 10.dp
    val backgroundColor = ThemeColors.SwitchRowBackground

    Row(
        modifier = Modifier.background(backgroundColor, RoundedCornerShape(cornerRadius)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        switchStates?.forEach { vpnSwitchState ->
            val title = vpnSwitchState.stateName.orEmpty()
            // isActive is checked against true, so a null flag counts as inactive. For example, an
            // active state gets a white pill with ActiveTextColor text, and an inactive one gets a
            // transparent background with white text.
            val backgroundColor = if (vpnSwitchState.isActive == true) Color.White else Color.Transparent
            // Modifier order matters here. The background comes before the padding so the pill
            // covers the padded area, and clickable also comes before the padding so the whole
            // padded label responds to taps.
            Text(
                text = title,
                modifier = Modifier
                    .background(backgroundColor, RoundedCornerShape(cornerRadius))
                    .composed { clickable { viewModel.handleSwitchClick(vpnSwitchState, dataModel) } }
                    .padding(horizontal = 8.dp, vertical = 18.dp)
                    .widthIn(40.dp, Dp.Unspecified),
                style = MaterialTheme.typography.body1.copy(
                    color = if (vpnSwitchState.isActive == true) ThemeColors.ActiveTextColor else Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun NetworkMessageBanner(viewModel: VpnDetailPageViewModel, state: Async<ArrayList<VpnSwitchStateDataModel>>, listener: SwitchPageListener, dataModel: SwitchPageDataModel) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = ThemeColors.BackgroundColor,
        elevation = 4.dp
    ) {
        // state() yields the value the Async currently holds, or null when it holds none. In that
        // case VpnSwitchStateList draws no labels.
        VpnSwitchStateList(viewModel, state(), listener, dataModel)
    }
}
