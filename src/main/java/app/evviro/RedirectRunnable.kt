/*
 * Runs the overlay's redirect. For either of the two browser block messages, it sends a global
 * back action through the accessibility service. For any other message, it opens the stored custom
 * URL in a browser for the given package.
 */
package app.evviro

import android.accessibilityservice.AccessibilityService
import android.content.Context
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

internal class RedirectRunnable(private val customText: String, private val context: Context, private val owner: EvviRoOverlay, private val packageName: String) : Runnable {
    override fun run() {
        // The comparison ignores case and is made against the current locale's string resources.
        if (customText.equals(context.getString(R.string.block_window_message_x_browser), true)
            || customText.equals(
                context.getString(
                    R.string.block_window_message_x_browser_history
                ), true
            )) {
            // Nothing is sent if no accessibility service instance is set.
            MyAccessibilityService.instance?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            owner.actionHandler.postDelayed({ }, 1000)
        } else {
            var redirectUrl = TorleLioAppSharePref.REDIRECT_CUSTOM_URL
            redirectUrl = redirectUrl.replace("^(http://www\\.|https://www\\.|http://|https://|www\\.)".toRegex(), "")
            AppLogger.log("redirectUrl==>>$redirectUrl")
            redirectUrl = "http://$redirectUrl"
            CommonUtils.openUrlInBrowser(context, redirectUrl, packageName, EvviRoOverlay.GoHomeAction)
        }
    }
}
