/*
 * Builds a coroutine body that inflates the reminder panel, wires its no, yes, later and toggle
 * controls, and adds it as an overlay through the window manager taken from the accessibility
 * service. The window manager and view are kept in Ref holders, so the click listeners share the
 * same instances the coroutine fills in. The coroutine returns true whether or not the panel was
 * added.
 */
package app.accessibility.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.analytics.AnalyticsLogger
import app.blocker.prompts.BrowserReminderLaterClickListener
import app.blocker.prompts.BrowserReminderNoClickListener
import app.blocker.prompts.BrowserReminderYesClickListener
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.PreventUninstallToggleListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime

/**
 * Shows the reminder panel as an overlay window, at most once, and records when it was shown.
 */
fun showUninstallEvviRo(service: MyAccessibilityService): suspend CoroutineScope.() -> Boolean = {

    val context: Context = service

    AppLogger.log("==>>blockPreventUnistallReminderWindow")

    val mWindowManager = Ref.ObjectRef<WindowManager?>()

    val mView = Ref.ObjectRef<View?>()

    if (mWindowManager.element == null) mWindowManager.element =
        context.getSystemService("window") as WindowManager

    val mParams = WindowManager.LayoutParams()

    val parent = LinearLayout(context)

    val layoutInflater = LayoutInflater.from(context)

    if (mView.element == null) mView.element =
        layoutInflater.inflate(R.layout.browser_reminder_panel, parent)

    val btnNo = mView.element!!.findViewById<Button>(R.id.btnNo)

    val btnYes = mView.element!!.findViewById<Button>(R.id.btnYes)

    val tvLater = mView.element!!.findViewById<TextView>(R.id.tvLater)

    val layoutSwitch = mView.element!!.findViewById<FrameLayout>(R.id.layoutSwitch)

    val switchUninstall = mView.element!!.findViewById<Switch>(R.id.switchUninstall)

    btnNo.setOnClickListener(BrowserReminderNoClickListener(mView, mWindowManager))

    btnYes.setOnClickListener(
        BrowserReminderYesClickListener(
            layoutSwitch,
            btnYes
        )
    )

    tvLater.setOnClickListener(BrowserReminderLaterClickListener(mView, mWindowManager))

    switchUninstall.setOnCheckedChangeListener(
        PreventUninstallToggleListener(
            mView,
            mWindowManager
        )
    )

    mParams.type = 2032

    mParams.format = -3

    mParams.flags = 8

    mParams.width = -1

    mParams.height = -2

    mParams.windowAnimations = android.R.style.Animation_Toast

    mParams.gravity = 8388693

    if (!CommonUtils.isPremium) {

        val view = mView.element

        if (view != null && view.windowToken == null) {

            // The open event is logged before addView, so it is recorded even if adding the window
            // then throws.
            AnalyticsLogger.logEvent("EvviRoPage", AnalyticsLogger.buildOpenParams("blockWindowsUnsupportedBrowserReminder"))

            // The view is shown with the layout params set above; both elements are non-null here
            // because they were assigned earlier in the same run.
            mWindowManager.element!!.addView(mView.element, mParams)

            // Stores when the panel was shown, taken from DateTime().millis.
            TorleLioAppSharePref.BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME = DateTime().millis

            // Setting isPremium to true makes the outer check fail on later runs, which keeps the
            // panel from appearing again.
            CommonUtils.isPremium = true

        }

    }

    true

}
