package app.alerts

import android.app.PendingIntent
import y8.e_2

class MetaPendingIntentConfig(
    val pendingIntent: PendingIntent
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        // Only a is set; all other fields of p1 stay as they were.
        p1.a = pendingIntent
    }
}
