package app.alerts

import android.app.PendingIntent
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import y8.e_2

class MetaWithFlagConfig(
    val action: String, val pendingIntent: PendingIntent
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        p1.a = pendingIntent
        // The PendingIntent is set for every action; g and c change only for the force-update
        // action.
        if (action == MyNotificationActionService.forceUpdateAction) {
            p1.apply {
                g = true
                c = false
            }
        }
    }
}
