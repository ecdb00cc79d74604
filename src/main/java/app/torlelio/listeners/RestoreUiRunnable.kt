/*
 * Undoes the full-screen layout. It shows the first section and thumbnail, keeps the title hidden
 * and resets the system UI flags to 0. It then tells the state handler to exit full screen and
 * hides the player's custom action.
 */
package app.torlelio.listeners

import android.view.View
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import playerui.DefaultPlayerUiController

class RestoreUiRunnable(private val activity: ManageSubscriptionFloatingActivity) : Runnable {
    override fun run() {
        activity.binding.section1.visibility = View.VISIBLE
        activity.binding.thumbnail.visibility = View.VISIBLE
        activity.binding.titleView.visibility = View.GONE
        activity.window.decorView.systemUiVisibility = 0

        activity.stateHandler.exitFullScreen()

        activity.binding.playerView?.playerUIController
            ?.let { (it as DefaultPlayerUiController).showCustomAction(false) }
    }
}
