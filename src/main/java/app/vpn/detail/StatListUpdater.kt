/*
 * Reducer that replaces vpnSwitchStatList with the given Async and leaves the other two fields
 * untouched.
 */
package app.vpn.detail

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel

object StatListUpdater : (VpnDetailPageState, Async<ArrayList<VpnSwitchStateDataModel>>) -> VpnDetailPageState {
    override fun invoke(
        state: VpnDetailPageState, statList: Async<ArrayList<VpnSwitchStateDataModel>>
    ): VpnDetailPageState {
        return state.copy(vpnSwitchStatList = statList)
    }
}
