/*
 * Renders the accountability-partner selection screen, and renders nothing for any other card
 * type. Buddy type options come from the view model's state. One remembered selection is shared by
 * the option rows, the overlaid screen and the own-buddy card, so a choice made in one shows up in
 * the others.
 */
package app.switchpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.enums2.CardType
import app.switchpage.state.SwitchPageListener
import app.switchpage.state.SwitchPageState
import app.tips.BuddyType
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@Composable
fun switchPageContent(viewModel: SwitchPageViewModel, model: SwitchPageDataModel?, callbacks: SwitchPageListener) {
    // A null model or any other view type falls to the else branch and draws nothing.
    when (model?.viewType) {
        CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD -> {
            // If either stored preference already holds a value, the screen is skipped entirely. A
            // value in just one of the two is enough to skip it.
            if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE.isNotEmpty() || TorleLioAppSharePref.FRIENDEMAIL_SECRET.isNotEmpty()) {
                return
            }

            // Reads from the view model's state, so the list recomposes when that state changes.
            val buddySelectTypeDataList = viewModel.collectAsState(SwitchPageState::buddySelectTypeDataList)
            // Starts at NONE and survives recomposition; it resets only when this branch leaves
            // the composition.
            val buddySelectType = remember { mutableStateOf(BuddyType.NONE) }

            // Box stacks its children, so the screen and card added after the list are drawn on
            // top of it.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    content = {
                        item { SwitchCardItem(model, viewModel) }
                        item(content = SwitchPageItemLambdas.topSpacerLambda)
                        item(content = SwitchPageItemLambdas.titleTextLambda)
                        item(content = SwitchPageItemLambdas.bottomSpacerLambda)
                        buddySelectTypeDataList.value()?.let { emails ->
                            emails.forEach {
                                // One row per entry. When value() yields null, no rows are added
                                // and the list holds only the header, spacers and title.
                                item(content = BuddyTypeItem(it, buddySelectType, callbacks))
                            }
                        }
                        item(content = SwitchPageItemLambdas.smallSpacerLambda)
                    })

                // Gets the same selection state as the rows, so it reacts to a row being chosen.
                SwitchPageScreen(viewModel, buddySelectType, callbacks)
                SwitchPageComposables.OwnBuddySelectItemCard(buddySelectType, callbacks)
            }
        }
        else -> return
    }
}
