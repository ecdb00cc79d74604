/*
 * Appends one action that fires pendingIntent, labelled with the flush_reconnect string and shown
 * with the status icon. Existing entries in the list are kept, and the new action goes last.
 */
package app.alerts

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SingleActionBuilder(val pendingIntent: PendingIntent) : (ArrayList<NotificationCompat.Action>) -> Unit {
    override fun invoke(p1: ArrayList<NotificationCompat.Action>) {
        p1.add(
            NotificationCompat.Action(
                R.drawable.as_ic_stat_torlelio,
                BlockerApplication.getAppContext().getString(R.string.flush_reconnect),
                pendingIntent
            )
        )
    }
}
