package app.vpn.detail

import b3.b_2
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

object StatListUpdater : (VpnDetailPageState, b_2<ArrayList<VpnSwitchStateDataModel>>) -> VpnDetailPageState {
    override fun invoke(
        state: VpnDetailPageState, statList: b_2<ArrayList<VpnSwitchStateDataModel>>
    ): VpnDetailPageState {
        // Only vpnSwitchStatList changes; the message and click state carry over unchanged.
        return state.copy(vpnSwitchStatList = statList)
    }
}
