package app.alerts

import android.app.PendingIntent
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import io.karn.notify.entities.Payload

class MetaWithFlagConfig(
    val action: String, val pendingIntent: PendingIntent
) : (Payload.Meta) -> Unit {
    override fun invoke(p1: Payload.Meta) {
        p1.clickIntent = pendingIntent
        // The PendingIntent is set for every action; sticky and cancelOnClick change only for the
        // force-update action.
        if (action == MyNotificationActionService.forceUpdateAction) {
            p1.apply {
                sticky = true
                cancelOnClick = false
            }
        }
    }
}
