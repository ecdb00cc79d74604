/*
 * Sets up a notification alert channel. The two labels from MyNotificationActionService become the
 * channel name and description, and the channel gets a red light and importance 1.
 */
package app.alerts

import android.graphics.Color
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import io.karn.notify.entities.Payload

class AlertingHighPriority : (Payload.Alerts) -> Unit {
    /**
     * Both labels are read once, when the object is constructed, and not on each invoke.
     */
    val title: String = MyNotificationActionService.notificationLabelFour
    val text: String = MyNotificationActionService.notificationLabelTen

    override fun invoke(p1: Payload.Alerts) {
        p1.apply {
            channelName = this@AlertingHighPriority.title
            channelDescription = this@AlertingHighPriority.text
            lightColor = Color.RED
            // Differs from AlertingLowPriority only in its labels and channelImportance = 1 instead of 0.
            channelImportance = 1
        }
    }
}
