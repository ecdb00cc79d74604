/*
 * Renders VpnSwitchStateList from an already loaded list of switch states, the detail view model,
 * the page listener and the page data model. Unlike the Async-based holders, it takes a plain
 * ArrayList, so the caller must resolve loading before building it.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

internal class VpnDetailListContent(
    private val viewModel: VpnDetailPageViewModel,
    private val switchStates: ArrayList<VpnSwitchStateDataModel>,
    private val actions: SwitchPageListener,
    private val dataModel: SwitchPageDataModel
) {
    @Composable
    operator fun invoke() {
        VpnSwitchStateList(
            viewModel = viewModel,
            switchStates = switchStates,
            actions = actions,
            dataModel = dataModel
        )
    }
}
