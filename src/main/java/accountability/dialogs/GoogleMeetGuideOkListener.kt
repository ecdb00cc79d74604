/*
 * Confirms the guide dialog: logs which variant was accepted, runs the optional OK action, then
 * dismisses the dialog.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger

internal class GoogleMeetGuideOkListener(private val dialog: GoogleMeetCalendarGuideDialog): View.OnClickListener
{
    override fun onClick(v: View?) {
        if(dialog.type == 1)
        {
            AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildClickParams("GoogleMeetCalenderGuideDialog", "OK"))
        }
        else
        {
            AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildClickParams("GoogleMeetCalenderGuideDialog", "Always_On_VPN_OK"))
        }
        // The action runs before dismiss, while the dialog is still showing; when it is null,
        // nothing runs.
        dialog.onOkAction?.invoke()
        dialog.dismiss()
    }
}
