/*
 * Shows or hides the overlay's explanation layout on each tap and logs the click.
 */
package app.evviro

import app.analytics.AnalyticsLogger
import android.view.View

internal class ToggleViewListener(private val owner: EvviRoOverlay) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsLogger.logPageClick("EvviRoPage", "AdultEvviRoUtils", "text_why_clicked")
        // A visible layout is hidden; any other state is made visible. A null layout is left as it
        // is.
        if (owner.contentLayout != null && owner.contentLayout!!.visibility == View.VISIBLE) {
            if (owner.contentLayout != null) {
                owner.contentLayout!!.visibility = View.GONE
            }
        } else {
            if (owner.contentLayout != null) {
                owner.contentLayout!!.visibility = View.VISIBLE
            }
        }
    }
}
