/*
 * Builds a NotificationCompat.Builder for a download that runs as WorkManager work. It returns the
 * builder without posting it, so the caller can update and show it.
 */
package app.download.storage

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import models.NotificationModel
import java.util.UUID

/** Builds the notification of a running download, with an action that cancels its work. */
class StorageHelper(val context: Context) {

    fun createNotificationBuilder(model: NotificationModel, workId: UUID): NotificationCompat.Builder {
        // createCancelPendingIntent turns the work's UUID into a PendingIntent that cancels that
        // work request when the Cancel action is tapped.
        val cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(workId)
        // An iconRes of -1 falls back to the app's own icon. setProgress(100, 0, true) shows an
        // indeterminate bar. Ongoing keeps the notification from being swiped away, and
        // onlyAlertOnce keeps later updates from alerting again.
        return NotificationCompat.Builder(context, model.channelId)
            .setContentTitle(model.title)
            .setContentText(model.text)
            .setSmallIcon(if (model.iconRes != -1) model.iconRes else context.applicationInfo.icon)
            .setLargeIcon(model.largeIcon)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, true)
            .addAction(0, context.getString(android.R.string.cancel), cancelIntent)
    }
}
