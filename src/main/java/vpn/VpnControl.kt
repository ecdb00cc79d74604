package vpn

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import logging.AppLogger
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService

/**
 * Starts MyVpnService in the foreground, which sets up the VPN filter (again, when it already
 * runs). The VPN consent from VpnService.prepare must have been given, or the service stops.
 */
fun enableVpn(context: Context) {
    val intent = Intent(context, MyVpnService::class.java).setAction(MyVpnService.ACTION_CONNECT)
    try {
        ContextCompat.startForegroundService(context, intent)
    } catch (e: Exception) {
        // For example a start from the background that Android does not allow.
        AppLogger.logError(e)
    }
}

/** Tells MyVpnService to close the VPN and stop. */
fun disableVpn(context: Context) {
    val intent = Intent(context, MyVpnService::class.java).setAction(MyVpnService.ACTION_DISCONNECT)
    try {
        context.startService(intent)
    } catch (e: Exception) {
        AppLogger.logError(e)
    }
}
