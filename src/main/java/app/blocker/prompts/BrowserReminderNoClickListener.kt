package app.blocker.prompts

import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import logging.AppLogger

/**
 * "No" on the unsupported-browser reminder panel: closes the panel and leaves the switch as it
 * is. The panel comes back once its show interval has passed.
 */
class BrowserReminderNoClickListener(
    private val mView: Ref.ObjectRef<View?>,
    private val mWindowManager: Ref.ObjectRef<WindowManager?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        removeReminderPanel(mView, mWindowManager)
    }
}

/**
 * Removes the reminder panel if it is attached and clears the shared overlay flag that
 * showUninstallEvviRo set, so the block window can be shown again.
 */
internal fun removeReminderPanel(
    mView: Ref.ObjectRef<View?>,
    mWindowManager: Ref.ObjectRef<WindowManager?>
) {
    try {
        val view = mView.element
        if (view != null && view.windowToken != null) {
            mWindowManager.element?.removeView(view)
        }
    } catch (e: Exception) {
        AppLogger.logError(e)
    }
    CommonUtils.isPremium = false
}
