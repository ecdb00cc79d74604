/*
 * Logs the permission button click, then asks VpnService.prepare whether VPN consent is still
 * needed. A non-null intent is the system consent screen, which is launched for result with
 * request code 888. A null intent means consent already exists, so the activity updates its VPN
 * state right away.
 */
package app.torlelio.listeners

import android.net.VpnService
import android.view.View
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.activities.VpnPermissionActivity

class VpnPermissionClickListener(
    private val activity: VpnPermissionActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildClickParams(
                "VpnPermissionActivity",
                "PermissionButton",
            ),
        )
        val intent = VpnService.prepare(activity)
        if (intent != null) {
            activity.startActivityForResult(intent, 888)
        } else {
            activity.updateVpnState()
        }
    }
}
