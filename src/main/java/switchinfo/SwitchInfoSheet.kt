package switchinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.enums2.CardType
import app.switchpage.ui.SwitchCardItem
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.ralveRex.RalveRexViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import ralverex.RalveRexState
import switchPage.buddyAdded.ui.BuddyAddedCard
import switchPage.buddyAdded.ui.RemoveBuddyButton

/**
 * The accountability-partner page of the blocking tab, drawn over the cards while the partner card
 * is selected and a partner (a friend's e-mail, or the user's own long-sentence / time-delay flow)
 * is set; before that, the buddy-type choice shows instead. Back clears the selection.
 */
@Composable
fun SwitchInfoSheet(viewModel: SwitchPageViewModel, dataModel: SwitchPageDataModel?) {
    if (dataModel?.viewType != CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD) {
        return
    }
    if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isEmpty() &&
        TorleLioAppSharePref.FRIENDEMAIL_SECRET.isEmpty()
    ) {
        return
    }
    val buddyViewModel: RalveRexViewModel = mavericksViewModel()
    val buddySwitchStatus = buddyViewModel.collectAsState(RalveRexState::buddySwitchStatus)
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
            item { SwitchCardItem(dataModel, viewModel) }
            item { BuddyAddedCard(buddySwitchStatus.value, buddyViewModel, viewModel, buddySwitchStatus.value) }
            item { RemoveBuddyButton(buddyViewModel) }
        }
    }
}
