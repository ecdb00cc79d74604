/*
 * Routes a click by kind: kind 0 sends the back action to a WebActivity, and any other kind posts
 * a player command for a YouTube player.
 */
package app.torlelio.listeners

import android.view.View
import org.syretec.torlelio.activities.WebActivity
import runnables.PlayerRunnable
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView

class ClickDispatcher(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as WebActivity
                activity.onBackPressed()
            }

            // Posts a player command on the player's main-thread handler
            else -> (target as YouTubePlayer?)?.let {
                // The cast gives access to mainThreadHandler; a null target skips the post
                // entirely.
                val playerWebView = it as YouTubePlayerWebView
                playerWebView.mainThreadHandler.post(PlayerRunnable(playerWebView, 1))
            }
        }
    }
}
