package app.vpn.detail

import com.airbnb.mvrx.Uninitialized

object ResetMessageState : (VpnDetailPageState) -> VpnDetailPageState {
    override fun invoke(state: VpnDetailPageState): VpnDetailPageState {
        // Only the message returns to Uninitialized, its default; other fields are kept.
        return state.copy(networkMessageApproveRejectVerification = Uninitialized)
    }
}
