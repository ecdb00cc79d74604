package app.vpn

import android.content.Context
import vpn.enableVpn

object VpnServiceController {

    /**
     * Sets the VPN up again, so a changed setting (such as the notification's custom message)
     * takes effect; starts it when it is not running.
     */
    fun restart(context: Context) {
        enableVpn(context)
    }
}
