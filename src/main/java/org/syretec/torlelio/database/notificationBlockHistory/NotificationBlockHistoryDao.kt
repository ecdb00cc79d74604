package org.syretec.torlelio.database.notificationBlockHistory

/**
 * Per-app notification block counts kept in the notification_block_history_info table.
 */
interface NotificationBlockHistoryDao {
    /**
     * A row with the same package name is replaced.
     */
    fun insert(info: NotificationBlockHistoryInfo)

    fun getAll(): List<NotificationBlockHistoryInfo>

    fun getByPackageName(packageName: String): NotificationBlockHistoryInfo?

    fun deleteAll()
}
