package switchpopup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.blocker.prompts.DialogHelper
import app.premium.introscreen.ClickActionLambda
import app.switchpage.ui.ActionButton
import com.airbnb.mvrx.Success
import org.syretec.torlelio.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.enums2.CardType
import app.switchpage.report.ReportDetailDescription
import app.switchpage.report.ReportSwitchRow
import app.switchpage.state.SwitchPageListener
import app.switchpage.ui.Spacer24Composables
import app.switchpage.ui.TopBar
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.priroLiaPage.PriroLiaPageViewModel
import prirolia.PriroLiaPageState

/**
 * The daily-report page of the blocking tab, drawn over the cards while its card is the selected
 * one: the switch that mails the partner a daily list of blocked sites, who receives it, and the
 * button that sends the report now (its result shows as an alert). Back clears the selection.
 */
@Composable
fun SwitchPopUp(
    viewModel: SwitchPageViewModel,
    dataModel: SwitchPageDataModel?,
    listener: SwitchPageListener?,
) {
    if (dataModel?.viewType != CardType.SWITCH_DAILY_REPORT_CARD) {
        return
    }
    val reportViewModel: PriroLiaPageViewModel = mavericksViewModel()
    val isSwitchOn = reportViewModel.collectAsState(PriroLiaPageState::dailyReportSwitchStatus)
    val buddyDisplayType = reportViewModel.collectAsState(PriroLiaPageState::buddyDisplayType)
    val networkMessage = reportViewModel.collectAsState(PriroLiaPageState::networkMessageApproveRejectVerification)
    val context = LocalContext.current
    val message = networkMessage.value
    if (message is Success) {
        LaunchedEffect(message) {
            DialogHelper.showAlert(context as android.app.Activity, message().first, message().second)
            reportViewModel.clearNetworkMessage()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            item { TopBar(dataModel.cardTitle ?: "") { viewModel.updateSelectedModel(null) } }
            item(content = Spacer24Composables.spacer24Lambda)
            item { ReportSwitchRow(isSwitchOn.value, reportViewModel) }
            item { ReportDetailDescription(buddyDisplayType.value) }
            item { ActionButton(stringResource(R.string.send), ClickActionLambda(reportViewModel, 1)) }
        }
    }
}
