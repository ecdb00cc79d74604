/*
 * Delayed second half of entering full screen. It calls FullScreenHelper.enterFullScreen, turns
 * the player's custom action button into an exit control with the yt_fullscreen_exit drawable and
 * a ClickDispatcher, and hides the container. Any exception is logged and swallowed, so steps
 * completed before the failure stay applied.
 */
package app.blocker.prompts

import org.syretec.torlelio.R

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.ui.context.ContextDrawables
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView
import app.torlelio.listeners.ClickDispatcher
import playerutils.FullScreenHelper
import youtubeplayer.YouTubePlayer
import playerui.DefaultPlayerUiController
import logging.AppLogger

class FullScreenRestoreTask(
    private val fullScreenHelper: FullScreenHelper,
    private val owner: PlayerOwner,
    private val playerView: YouTubePlayerView?,
    private val youTubePlayer: YouTubePlayer,
    private val container: LinearLayout?
) : Runnable {

    override fun run() {

        try {
            fullScreenHelper.enterFullScreen()

            val exitDrawable: Drawable? = ContextDrawables.getContextDrawable(
                BlockerApplication.ContextHolder.appContext,
                R.drawable.yt_fullscreen_exit
            )

            // With a null playerView or no UI controller, the button setup is skipped but the
            // container is still hidden.
            playerView?.let { youTubeView ->
                youTubeView.getPlayerUIController()?.let { controller ->

                    val fullScreenClick = ClickDispatcher(
                        youTubePlayer,
                        1,
                    )

                    (controller as DefaultPlayerUiController).let { uiController ->
                        uiController.customActionButton.setImageDrawable(exitDrawable!!)
                        // This replaces any earlier click listener on the button;
                        // FullScreenCallbacks hides the button again on exit.
                        uiController.customActionButton.setOnClickListener(fullScreenClick)
                        uiController.showCustomAction(true)
                    }
                }
            }

            container?.visibility = View.GONE

        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
