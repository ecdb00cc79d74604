package app.blocker.prompts

import android.view.View
import android.widget.Button
import android.widget.FrameLayout

/**
 * "Yes" on the unsupported-browser reminder panel: shows the switch row in place of the button.
 */
class BrowserReminderYesClickListener(
    private val layoutSwitch: FrameLayout?,
    private val btnYes: Button?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        layoutSwitch?.visibility = View.VISIBLE
        btnYes?.visibility = View.GONE
    }
}
