/*
 * Watches shared preferences. When the VPN switch or the connect mode changes, it rebuilds the
 * three-option switch list from the stored values and hands that list to the view model.
 */
package app.vpn.detail

import android.content.SharedPreferences
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.switchPage.vpnDetailPage.VpnDetailPageViewModel
import org.syretec.torlelio.features.switchPage.vpnDetailPage.data.VpnSwitchStateDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class VpnPrefChangeListener(private val viewModel: VpnDetailPageViewModel) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        AppLogger.log("key==>>$key")
        // Android passes a null key when preferences are cleared. Both that case and any key other
        // than the two below are ignored.
        if (key == null) return

        when (key) {
            "is_vpn_switch_on", "vpn_connect_mode" -> viewModel.updateSwitchStatList {
                    val context = BlockerApplication.getAppContext()
                    // Exactly one entry is true when the switch is off (entry 0) or when the mode
                    // is 1 or 2. With the switch on and any other mode, all three are false. For
                    // example, switch on with mode 2 gives false, false, true.
                    val vpnSwitchStatList = arrayOf(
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
                        )
                    ).toCollection(ArrayList())
                    // StatListUpdater stores the Async it receives into vpnSwitchStatList.
                    vpnSwitchStatList
                }
        }
    }

}
