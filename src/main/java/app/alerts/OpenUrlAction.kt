/*
 * Opens url in a viewing activity started from the application context. If parsing or launching
 * throws, it logs the error and shows a short toast through the given service instead.
 */
package app.alerts

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import logging.AppLogger
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService

class OpenUrlAction(
    val url: String, val service: MyNotificationActionService
) : () -> Unit {
    override fun invoke() {
        try {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            ).apply {
                // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK
                // clears that task first.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                BlockerApplication.getAppContext().startActivity(this)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
            makeToastFromRes(R.string.unable_to_perform_action, service, Toast.LENGTH_SHORT).show()
        }
    }
}
