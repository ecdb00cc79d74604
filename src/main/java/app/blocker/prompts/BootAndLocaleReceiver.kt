/*
 * Restores the network setup after boot, after this app is replaced and on connectivity changes,
 * and refreshes the stored block keywords when the device locale changes. Restore failures are
 * logged rather than thrown, and any other action is ignored.
 */
package app.blocker.prompts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import logging.AppLogger
import network.NetworkRestorer

class BootAndLocaleReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        AppLogger.tree.log("onReceive: ==>>${intent.action}")
        if (intent.action != null) {
            // The two QUICKBOOT action strings are handled the same way as ACTION_BOOT_COMPLETED.
            if (
                intent.action == Intent.ACTION_BOOT_COMPLETED ||
                intent.action == Intent.ACTION_MY_PACKAGE_REPLACED ||
                intent.action == "android.intent.action.QUICKBOOT_POWERON" ||
                intent.action == "com.htc.intent.action.QUICKBOOT_POWERON"
            ) {
                try {
                    NetworkRestorer.restore(context)
                } catch (e: Exception) {
                    AppLogger.tree.logException(e)
                }
            } else if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // Failures on this path are logged as well.
                try {
                    NetworkRestorer.restore(context)
                } catch (e: Exception) {
                    AppLogger.tree.logException(e)
                }
            } else if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                // The keyword strings are rebuilt because their space handling depends on the
                // device language.
                CommonUtils.updateBlockKeywords()
            }

        }

    }
}
