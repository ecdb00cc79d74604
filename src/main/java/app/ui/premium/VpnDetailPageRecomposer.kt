/*
 * Holds one Async result of the switch states together with the view model, listener and data
 * model, and draws NetworkMessageBanner with them on invoke. Because the result is a fixed
 * snapshot, showing fresh data needs a new instance.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import app.switchpage.state.SwitchPageListener
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

class VpnDetailPageRecomposer(
    private val viewModel: VpnDetailPageViewModel,
    private val switchStates: Async<ArrayList<VpnSwitchStateDataModel>>,
    private val actions: SwitchPageListener,
    private val dataModel: SwitchPageDataModel
) {
    @Composable
    operator fun invoke() {
        NetworkMessageBanner(viewModel, switchStates, actions, dataModel)
    }
}
