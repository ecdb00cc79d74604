package app.vpn.detail

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import kotlin.coroutines.Continuation

/**
 * Builds the VPN mode selector from the preferences: off, normal mode (1) and strict mode (2).
 * Exactly one entry is active when the switch is off or the mode is 1 or 2. [viewModel] and
 * [completion] are not used; callers pass the page's view model and null.
 */
class VpnSwitchStateLoader(
    @Suppress("UNUSED_PARAMETER") viewModel: VpnDetailPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> ArrayList<VpnSwitchStateDataModel> {

    override suspend fun invoke(): ArrayList<VpnSwitchStateDataModel> {
        val context = BlockerApplication.getAppContext()
        return arrayListOf(
            VpnSwitchStateDataModel(
                !TorleLioAppSharePref.IS_VPN_SWITCH_ON, 0, context.getString(R.string.off)
            ),
            VpnSwitchStateDataModel(
                TorleLioAppSharePref.IS_VPN_SWITCH_ON && TorleLioAppSharePref.VPN_CONNECT_MODE == 1, 1,
                context.getString(R.string.start_with_blocker_x)
            ),
            VpnSwitchStateDataModel(
                TorleLioAppSharePref.IS_VPN_SWITCH_ON && TorleLioAppSharePref.VPN_CONNECT_MODE == 2, 2,
                context.getString(R.string.last_connected)
            ),
        )
    }
}
