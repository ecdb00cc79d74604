package app.solmedex.schedule

import android.view.View

/**
 * Screen actions that the bound layout invokes.
 */
interface SolmeDexScheduleTimeCallbacks {
    fun showInfoPopup(view: View)
    fun closeScreen()
}
