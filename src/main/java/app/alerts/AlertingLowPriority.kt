package app.alerts

import android.graphics.Color
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import y8.b_2

class AlertingLowPriority : (b_2) -> Unit {
    /**
     * Labels are read once, at construction; later changes to the service labels are not picked
     * up.
     */
    val title: String = MyNotificationActionService.notificationLabelOne
    val text: String = MyNotificationActionService.notificationLabelSeven

    override fun invoke(p1: b_2) {
        p1.apply {
            c = this@AlertingLowPriority.title
            d = this@AlertingLowPriority.text
            f = Color.RED
            // Differs from AlertingHighPriority only in its labels and e = 0 instead of 1.
            e = 0
        }
    }
}
