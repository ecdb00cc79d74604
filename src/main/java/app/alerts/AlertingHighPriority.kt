package app.alerts

import android.graphics.Color
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import y8.b_2

class AlertingHighPriority : (b_2) -> Unit {
    /**
     * Labels are read once, when this instance is built; later changes to the service labels are
     * not seen.
     */
    val title: String = MyNotificationActionService.notificationLabelFour
    val text: String = MyNotificationActionService.notificationLabelTen

    override fun invoke(p1: b_2) {
        p1.apply {
            c = this@AlertingHighPriority.title
            d = this@AlertingHighPriority.text
            f = Color.RED
            // Differs from AlertingLowPriority only in its labels and e = 1 instead of 0.
            e = 1
        }
    }
}
