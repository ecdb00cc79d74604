package app.vpn.detail

import b3.B_2
import b3.b0_2
import b3.b_2
import vpnswitch.VpnSwitchClickState
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

/**
 * Both b_2 fields default to b0_2. The updater objects below change it only through copy.
 */
data class VpnDetailPageState(
    val networkMessageApproveRejectVerification: b_2<Pair<String, String>> = b0_2,
    val vpnSwitchActionIdentifier: VpnSwitchClickState = VpnSwitchClickState.NONE,
    val vpnSwitchStatList: b_2<ArrayList<VpnSwitchStateDataModel>> = b0_2
) : B_2
