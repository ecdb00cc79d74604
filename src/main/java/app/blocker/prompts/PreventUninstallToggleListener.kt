package app.blocker.prompts

import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import switches.SwitchRepository

/**
 * The switch on the reminder panel (switchUninstall in browser_reminder_panel) turns the
 * unsupported-browser block on or off through the same switch key as the switch page, then closes
 * the panel.
 */
class PreventUninstallToggleListener(
    private val mView: Ref.ObjectRef<View?>,
    private val mWindowManager: Ref.ObjectRef<WindowManager?>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SwitchRepository().setPrefAndFirebaseValueStatus(
            GlobalScope,
            isChecked,
            "swUnSupportedBrowsers",
            null
        )
        removeReminderPanel(mView, mWindowManager)
    }
}
