package app.alerts

import android.app.PendingIntent
import io.karn.notify.entities.Payload

class MetaPendingIntentConfig(
    val pendingIntent: PendingIntent
) : (Payload.Meta) -> Unit {
    override fun invoke(p1: Payload.Meta) {
        // Only clickIntent is set; all other fields of p1 stay as they were.
        p1.clickIntent = pendingIntent
    }
}
