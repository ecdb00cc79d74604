package app.vpn.detail

import com.airbnb.mvrx.Loading

object ClearVpnStatList : (VpnDetailPageState) -> VpnDetailPageState {
    override fun invoke(state: VpnDetailPageState): VpnDetailPageState {
        // Only the verification message changes, to Loading(null); vpnSwitchStatList stays as is.
        return state.copy(networkMessageApproveRejectVerification = Loading(null))
    }
}
