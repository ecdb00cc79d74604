/*
 * Creates a low-importance notification channel whose id and name are both vpn, and can switch on
 * the light indicator for a given channel.
 */
package vpn;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("vpn", "vpn", NotificationManager.IMPORTANCE_LOW);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
