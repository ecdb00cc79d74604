/*
 * Does the reverse of RestoreUiRunnable when entering full screen. It hides the first section,
 * thumbnail and title, lays the window out full screen and notifies the state handler. It then
 * turns the player's custom action into an exit icon that clicks through a
 * SubscriptionClickListener of kind 0.
 */
package app.torlelio.listeners

import android.view.View
import androidx.core.content.ContextCompat
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import playerui.DefaultPlayerUiController
import youtubeplayer.YouTubePlayer

class ShowFullscreenRunnable(private val activity: ManageSubscriptionFloatingActivity, private val youTubePlayer: YouTubePlayer): Runnable{
    override fun run() {
        activity.binding.section1.visibility = View.GONE
        activity.binding.thumbnail.visibility = View.GONE
        activity.binding.titleView.visibility = View.GONE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.stateHandler.enterFullScreen()
        val icon = ContextCompat.getDrawable(activity, R.drawable.ic_full_screen_exit)
        // The block runs only when both the player view and its UI controller exist. The cast
        // assumes the controller is a DefaultPlayerUiController.
        activity.binding.playerView
            ?.playerUIController
            ?.let {
                val exitIcon = icon!!
                val clickListener = SubscriptionClickListener(youTubePlayer, 0)
                val uiController = it as DefaultPlayerUiController
                uiController.customActionButton.setImageDrawable(exitIcon)
                uiController.customActionButton.setOnClickListener(clickListener)
                uiController.showCustomAction(true)
            }
    }
}
