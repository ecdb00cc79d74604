/*
 * Sets up a notification alert channel. Two labels from MyNotificationActionService become the
 * channel name and description, and the channel gets a red light and importance 0.
 */
package app.alerts

import android.graphics.Color
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import io.karn.notify.entities.Payload

class AlertingLowPriority : (Payload.Alerts) -> Unit {
    /**
     * Both labels are read once, when the object is constructed, and not on each invoke.
     */
    val title: String = MyNotificationActionService.notificationLabelOne
    val text: String = MyNotificationActionService.notificationLabelSeven

    override fun invoke(p1: Payload.Alerts) {
        p1.apply {
            channelName = this@AlertingLowPriority.title
            channelDescription = this@AlertingLowPriority.text
            lightColor = Color.RED
            // Differs from AlertingHighPriority only in its labels and channelImportance = 0 instead of 1.
            channelImportance = 0
        }
    }
}
