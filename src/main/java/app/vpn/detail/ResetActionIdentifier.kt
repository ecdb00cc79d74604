/*
 * Reducer that resets the switch action identifier to NONE and keeps every other field.
 */
package app.vpn.detail

import vpnstate.VpnSwitchClickState

object ResetActionIdentifier : (VpnDetailPageState) -> VpnDetailPageState {
    override fun invoke(state: VpnDetailPageState): VpnDetailPageState {
        return state.copy(vpnSwitchActionIdentifier = VpnSwitchClickState.NONE)
    }
}
