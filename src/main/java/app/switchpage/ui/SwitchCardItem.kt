/*
 * Shows a top bar for a switch card; its back press runs AddBuddyBackAction.
 */
package app.switchpage.ui

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

@Composable
fun SwitchCardItem(
    model: SwitchPageDataModel?,
    viewModel: SwitchPageViewModel
) {
    // A null model or title gives an empty bar title.
    TopBar(model?.cardTitle ?: "", onBackClick = AddBuddyBackAction(viewModel))
}
