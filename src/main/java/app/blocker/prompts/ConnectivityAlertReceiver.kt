/*
 * Shows a no-internet alert when a connectivity broadcast arrives and the device has no connected
 * network. onReceive keeps the receiver's context in appContext so that
 * ConnectivityHelper.showAlert can start AlertFlotingActivity from it, falling back to the
 * application context. The alert is skipped while that activity reports it is already showing.
 */
package app.blocker.prompts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import app.callbacks.ToastHelper
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.AlertFlotingActivity
import org.syretec.torlelio.core.BlockerApplication

class ConnectivityAlertReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Last context passed to onReceive; null until the first broadcast.
         */
        var appContext: Context? = null
    }
    /*Connectivity Change Broadcast*/
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        try {
            appContext=context
            if (!ConnectivityHelper.isNetworkConnected()) {
                ConnectivityHelper.showAlert()
            }
        } catch (e: Exception) {
            AppLogger.tree.logException(e)
        }
    }

    object ConnectivityHelper {

        /**
         * False when there is no active network or it is not connected; only a
         * NullPointerException is caught.
         */
        fun isNetworkConnected(): Boolean {
            var isConnected = false
            try {
                val cm: ConnectivityManager = BlockerApplication.instance.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val netInfo = cm.activeNetworkInfo
                netInfo?.let {
                    isConnected = it.isConnected
                }

            } catch (e: NullPointerException) {
                AppLogger.tree.logException(e)
            }

            return isConnected
        }

        fun showAlert() {
            // Prevents a second alert from opening over one already showing.
            if (!AlertFlotingActivity.isShowing) {
                ToastHelper.show(
                    R.string.msg_app_lock_no_internet_1,
                    Toast.LENGTH_SHORT
                )
                val activityContext: Context = appContext?: BlockerApplication.instance.getAppContext()
                val alertDialogIntent =
                    Intent(activityContext, AlertFlotingActivity::class.java)
                // NEW_TASK is needed because the context may not be an activity.
                alertDialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                alertDialogIntent.putExtra(
                    "alertTitle", BlockerApplication.instance.getAppContext()
                        .getString(org.syretec.torlelio.R.string.access_denied)
                )
                alertDialogIntent.putExtra(
                    "alertMessage", BlockerApplication.instance.getAppContext()
                        .getString(R.string.msg_app_lock_no_internet_1)
                )
                alertDialogIntent.putExtra(
                    "alertType", 3
                )
                activityContext.startActivity(alertDialogIntent)
            }
        }
    }
}
