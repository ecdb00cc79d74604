/*
 * Receives load progress for the email link screen and acts only when progress equals exactly 100.
 * It then hides the action bar frame. If online, it finishes and triggers a premium or free-user
 * handler chosen by the subscription flag. Otherwise it restarts the app at SplashScreenActivity
 * in a fresh task.
 */
package app.torlelio.listeners

import android.content.Intent
import android.view.View
import app.blocker.prompts.ConnectivityAlertReceiver
import logging.AppLogger
import org.syretec.torlelio.activities.EmailLinkHandleFlotingActivity
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class EmailLinkProgressHandler(
    private val activity: EmailLinkHandleFlotingActivity,
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        AppLogger.d("==>>$progress")
        if (progress == 100f) {
            with(activity) {
                binding.actionBar.frame.visibility = View.GONE
                // Only a VIEW intent whose data is exactly this URL takes the notification path.
                // Any other intent goes to the splash screen, as does this URL while offline.
                if (Intent.ACTION_VIEW == action &&
                    data.toString() == "https://appsite.example/app-to-block-porn-on-android/"
                ) {
                    if (ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
                        finish()
                        if (TorleLioAppSharePref.SUB_STATUS) {
                            MyNotificationActionService()
                            MyNotificationActionService.handleUpdatePremium(1234)
                        } else {
                            MyNotificationActionService()
                            MyNotificationActionService.handleFreeUserPurchase(1234)
                        }
                    } else {
                        val intent = Intent(this, SplashScreenActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                        // the splash screen becomes the only activity in its task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                } else {
                    val intent = Intent(this, SplashScreenActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}
