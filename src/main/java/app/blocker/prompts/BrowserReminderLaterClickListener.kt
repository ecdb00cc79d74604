package app.blocker.prompts

import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * "Later" on the unsupported-browser reminder panel: closes it and clears the stored show time,
 * so the reminder may come back the next time an unsupported browser opens.
 */
class BrowserReminderLaterClickListener(
    private val mView: Ref.ObjectRef<View?>,
    private val mWindowManager: Ref.ObjectRef<WindowManager?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        TorleLioAppSharePref.BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME = 0L
        removeReminderPanel(mView, mWindowManager)
    }
}
