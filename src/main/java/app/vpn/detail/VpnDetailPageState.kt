package app.vpn.detail

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Async
import vpnstate.VpnSwitchClickState
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

/**
 * Both Async fields default to Uninitialized. The updater objects below change it only through copy.
 */
data class VpnDetailPageState(
    val networkMessageApproveRejectVerification: Async<Pair<String, String>> = Uninitialized,
    val vpnSwitchActionIdentifier: VpnSwitchClickState = VpnSwitchClickState.NONE,
    val vpnSwitchStatList: Async<ArrayList<VpnSwitchStateDataModel>> = Uninitialized
) : MavericksState
