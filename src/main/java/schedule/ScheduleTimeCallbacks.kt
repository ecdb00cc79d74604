/*
 * Declares the two screen actions the fragment implements: showing the info popup and closing the
 * screen.
 */
package schedule

import android.view.View

interface ScheduleTimeCallbacks {
    fun showInfoPopup(view: View)
    fun closeScreen()
}
