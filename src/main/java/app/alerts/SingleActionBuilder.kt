package app.alerts

import android.app.PendingIntent
import f1.m_2
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SingleActionBuilder(val pendingIntent: PendingIntent) : (ArrayList<m_2>) -> Unit {
    override fun invoke(p1: ArrayList<m_2>) {
        // Appends one action to whatever the list already holds; nothing is cleared or
        // deduplicated.
        p1.add(
            m_2(
                R.drawable.as_ic_stat_torlelio,
                BlockerApplication.getAppContext().getString(R.string.flush_reconnect),
                pendingIntent
            )
        )
    }
}
