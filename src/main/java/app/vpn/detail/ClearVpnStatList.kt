package app.vpn.detail

import b3.m_2

object ClearVpnStatList : (VpnDetailPageState) -> VpnDetailPageState {
    override fun invoke(state: VpnDetailPageState): VpnDetailPageState {
        // Only the verification message changes, to m_2(null); vpnSwitchStatList stays as is.
        return state.copy(networkMessageApproveRejectVerification = m_2(null))
    }
}
