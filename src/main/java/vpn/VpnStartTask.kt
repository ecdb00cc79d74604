/*
 * Runnable that configures and starts a VPN interface on a MyVpnService. It first sets the
 * session, MTU and addresses on the service's builder. It then adds the two DNS servers from the
 * whitelist utility, allows bypass, excludes each whitelisted package, and attaches an intent that
 * opens the splash screen. Finally it stores the established interface in service.tunInterface.
 */
package vpn

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager

import logging.AppLogger
import app.whitelist.WhitelistUtils as VpnConfig

import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService

/**
 * type selects the action. 0 sets up the VPN on a MyVpnService owner; an owner of the wrong type
 * throws ClassCastException, and other types throw IllegalArgumentException.
 */
class VpnStartTask(val owner: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if owner is not a MyVpnService.
                val service = owner as MyVpnService

                try {
                    AppLogger.debug("==>>${VpnConfig.getDnsServers().first}==${VpnConfig.getDnsServers().second}")
                    service.builder
                        .setSession("TorleLio")
                        .setMtu(1500)
                        .addAddress("10.0.2.15", 24)
                        .addAddress("10.0.2.16", 24)
                        .addAddress("10.0.2.17", 24)
                        .addAddress("10.0.2.18", 24)
                } catch (e: Exception) {
                    // A failure in the basic setup logs the error and returns, so no interface is
                    // established.
                    AppLogger.error(e)
                    return
                }
                // The second stage continues on the same builder object that the first stage
                // configured.
                var bindingBuilder = service.builder
                try {
                    // getDnsServers() is called for each use; first and second become the primary
                    // and secondary DNS server.
                    bindingBuilder = bindingBuilder.addDnsServer(VpnConfig.getDnsServers().first)
                        .addDnsServer(VpnConfig.getDnsServers().second)
                    // allowBypass lets apps choose to send traffic outside the VPN.
                    bindingBuilder.allowBypass()
                    // Every listed package is excluded from the tunnel, so its traffic does not go
                    // through it.
                    for (packageName in VpnConfig.getWhitelistedPackages()) {
                        AppLogger.debug("addDisallowedApplication===>>$packageName")
                        // A package that is not installed (most launchers of the list) is skipped.
                        try {
                            bindingBuilder.addDisallowedApplication(packageName)
                        } catch (e: PackageManager.NameNotFoundException) {
                            AppLogger.debug("not installed===>>$packageName")
                        }
                    }

                    // Tapping the VPN entry in system settings launches SplashScreenActivity.
                    // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
                    // FLAG_UPDATE_CURRENT reuses a matching existing intent.
                    val pendingIntent = PendingIntent.getActivity(
                        service, 1,
                        Intent(
                            service,
                            SplashScreenActivity::class.java
                        ),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    if (pendingIntent != null) {
                        AppLogger.debug("pendingIntent==>>${pendingIntent == null}")
                        // establish() creates the interface; its result replaces whatever
                        // tunInterface held before.
                        service.tunInterface = bindingBuilder
                            .setConfigureIntent(pendingIntent)
                            .establish()
                    }
                } catch (e: Exception) {
                    // Any failure here, including from establish(), is only logged, and
                    // tunInterface keeps its earlier value.
                    AppLogger.error(e)
                }
            }

            else -> throw IllegalArgumentException("Unknown VPN task type $type")
        }
    }
}
