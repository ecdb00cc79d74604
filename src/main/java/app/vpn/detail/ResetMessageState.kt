package app.vpn.detail

import b3.b0_2

object ResetMessageState : (VpnDetailPageState) -> VpnDetailPageState {
    override fun invoke(state: VpnDetailPageState): VpnDetailPageState {
        // Only the message returns to b0_2, its default; other fields are kept.
        return state.copy(networkMessageApproveRejectVerification = b0_2)
    }
}
