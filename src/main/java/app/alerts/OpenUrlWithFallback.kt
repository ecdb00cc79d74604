/*
 * Opens url in a viewing activity started from the service. On any exception it logs the error,
 * asks MyNotificationActionService to open the splash screen for notificationId, and then shows a
 * short failure toast.
 */
package app.alerts

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import logging.AppLogger
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService

class OpenUrlWithFallback(
    val url: String, val service: MyNotificationActionService, val notificationId: Int
) : () -> Unit {
    override fun invoke() {
        with(service) {
            try {
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    // Resolves to the service's startActivity through the enclosing with block,
                    // because the Intent receiver has no such method.
                    startActivity(this)
                }
            } catch (e: Exception) {
                AppLogger.logError(e)
                MyNotificationActionService.openSplashScreen(notificationId)
                makeToastFromRes(R.string.unable_to_perform_action, service, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
