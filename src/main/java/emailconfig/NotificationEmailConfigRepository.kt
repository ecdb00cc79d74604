package emailconfig

import app.features.notification.NotificationEmailConfigSource
import logging.AppLogger
import org.syretec.torlelio.database.base.AppDatabase

/**
 * Where the per-feature notification and e-mail switches are stored: the
 * notification_email_switch_config table of the app database.
 */
class NotificationEmailConfigRepository {
    /** The DAO of the switch table, or null when the database can't be opened. */
    fun getNotificationEmailConfigDao(): NotificationEmailConfigSource? =
        try {
            AppDatabase.getDatabase().notificationEmailSwitchDao()
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
}
