/*
 * Puts the given service in the foreground with the notification, a fixed id and a literal service
 * type.
 */
package vpn;

import android.app.Notification;

import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService;

public final class VpnForegroundNotifier {

    public static void startForegroundNotification(MyVpnService service, Notification notification) {
        service.startForeground(89486712, notification, 1024);
    }
}
