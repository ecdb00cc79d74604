/*
 * A no-argument callback that asks the detail view model to handle the SHOW_STRIC_VPN_ON_DIALOG
 * click state.
 */
package app.ui.premium

import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import vpnstate.VpnSwitchClickState

internal class ShowStrictVpnDialogAction(
    private val viewModel: VpnDetailPageViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleClickState(VpnSwitchClickState.SHOW_STRIC_VPN_ON_DIALOG)
    }
}
