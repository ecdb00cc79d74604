/*
 * Logs the go-back click and asks the owning overlay to remove itself with the stored context.
 */
package app.evviro

import app.analytics.AnalyticsLogger
import android.content.Context
import android.view.View

internal class GoBackClickListener(private val owner: EvviRoOverlay, private val context: Context) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logPageClick("EvviRoPage", "AdultEvviRoUtils", "block_window_go_back_click")
        owner.removeOverlay(context)
    }
}
