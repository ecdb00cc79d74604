package org.syretec.torlelio.features.vpnService.vpnServices

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import app.whitelist.WhitelistUtils
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import vpn.NotificationChannelHelper
import vpn.VpnForegroundNotifier
import vpn.VpnStartTask

/**
 * The VPN filter. It runs in the foreground and sets up a VPN whose DNS servers (the filtering
 * servers of the connect mode, see WhitelistUtils.getDnsServers) are routed into the tunnel, so
 * every DNS query of the covered apps reaches [DnsTunnel]: blocked names are answered locally, the
 * rest are sent on to the server they were addressed to. Other traffic does not enter the tunnel.
 */
class MyVpnService : VpnService() {

    /** Builder of the session being set up; VpnStartTask adds addresses, DNS servers, excluded apps. */
    var builder: Builder = Builder()
        private set

    /** The established interface, set by VpnStartTask; null while disconnected. */
    var tunInterface: ParcelFileDescriptor? = null

    private var dnsTunnel: DnsTunnel? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_DISCONNECT) {
            disconnect()
            stopSelf()
            return START_NOT_STICKY
        }
        // ACTION_CONNECT, a restart by the system, or the always-on VPN setting.
        startForegroundNotification()
        if (!connect()) {
            disconnect()
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    /** The user turned the VPN off in the system settings, or another app's VPN took over. */
    override fun onRevoke() {
        disconnect()
        stopSelf()
    }

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    /** Closes any earlier session and sets up a new one; false when no interface was established. */
    @Synchronized
    private fun connect(): Boolean {
        closeTunnel()
        val dnsServers = WhitelistUtils.getDnsServers()
        // The routes bring the queries sent to the DNS servers (and nothing else) into the tunnel.
        builder = Builder()
            .addRoute(dnsServers.first, 32)
            .addRoute(dnsServers.second, 32)
        VpnStartTask(this, 0).run()
        val tun = tunInterface ?: return false
        dnsTunnel = DnsTunnel(tun, this).also { it.start() }
        TorleLioAppSharePref.IS_VPN_SERVICE_ACTIVE = true
        AppLogger.log("VPN connected, DNS ${dnsServers.first} ${dnsServers.second}")
        return true
    }

    @Synchronized
    private fun disconnect() {
        closeTunnel()
        TorleLioAppSharePref.IS_VPN_SERVICE_ACTIVE = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }

    private fun closeTunnel() {
        dnsTunnel?.stop()
        dnsTunnel = null
        try {
            tunInterface?.close()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        tunInterface = null
    }

    /** Posts the ongoing notification; its text is the user's custom VPN message when one is set. */
    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelHelper.createChannel()
            NotificationChannelHelper.enableLights(channel)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val openIntent = PendingIntent.getActivity(
            this, 0, Intent(this, SplashScreenActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val customMessage = TorleLioAppSharePref.VPN_NOTIFICATION_CUSTOM_MESSAGE
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.as_ic_stat_torlelio)
            .setContentTitle(getString(R.string.vpn_))
            .setContentText(customMessage.ifEmpty { getString(R.string.vpn_switch_description) })
            .setContentIntent(openIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            VpnForegroundNotifier.startForegroundNotification(this, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        const val ACTION_CONNECT = "org.syretec.torlelio.vpn.CONNECT"
        const val ACTION_DISCONNECT = "org.syretec.torlelio.vpn.DISCONNECT"

        /** The channel made by NotificationChannelHelper. */
        const val CHANNEL_ID = "vpn"

        /** The id VpnForegroundNotifier posts with. */
        const val NOTIFICATION_ID = 89486712
    }
}
