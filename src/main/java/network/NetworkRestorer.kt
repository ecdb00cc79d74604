package network

import android.content.Context
import android.net.VpnService
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import vpn.enableVpn

/**
 * Brings the VPN filter back after a reboot, an update of the app or a network change, when its
 * switch is on and it is not running.
 */
object NetworkRestorer {

    fun restore(context: Context) {
        if (!TorleLioAppSharePref.IS_VPN_SWITCH_ON || CommonUtils.isVpnServiceRunning(context)) return
        // Without the user's VPN consent (given on the VPN page) no VPN can be set up.
        if (VpnService.prepare(context) != null) {
            AppLogger.log("NetworkRestorer: VPN consent missing")
            return
        }
        enableVpn(context)
    }
}
