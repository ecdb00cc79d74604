/*
 * Builds the action list for a notification. The open action, wired to primaryIntent, is always
 * appended. An unsubscribe action, wired to secondaryIntent, follows unless extras carry the one
 * requestWork value that suppresses it.
 */
package app.alerts

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class ActionsBuilder(
    val primaryIntent: PendingIntent,
    val extras: Map<String, String>,
    val secondaryIntent: PendingIntent
) : (ArrayList<NotificationCompat.Action>) -> Unit {
    /**
     * Appends to p1 in place, so any actions already in p1 stay ahead of these, and the open
     * action always comes before the unsubscribe action.
     */
    override fun invoke(p1: ArrayList<NotificationCompat.Action>) {
        p1.add(
            NotificationCompat.Action(
                R.drawable.as_ic_stat_torlelio,
                BlockerApplication.getAppContext().getString(R.string.open),
                primaryIntent
            )
        )
        // A missing requestWork extra still gets the unsubscribe action; only the exact value
        // subscribe_to_torlelio_emails leaves it out.
        val work = extras["requestWork"] ?: ""
        if (!work.equals("subscribe_to_torlelio_emails")) {
            p1.add(
                NotificationCompat.Action(
                    R.drawable.as_ic_stat_torlelio,
                    BlockerApplication.getAppContext().getString(R.string.unsubscribe),
                    secondaryIntent
                )
            )
        }
    }
}
