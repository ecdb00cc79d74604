package app.torlelio.listeners

import androidx.lifecycle.Lifecycle
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import playerlisteners.PlayerStateCallback
import youtubeplayer.CueVideoRunnable
import youtubeplayer.LoadVideoRunnable
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView

class VideoCueTask(
    private val stateCode: Int,
    private val activity: ManageSubscriptionFloatingActivity,
    private val youTubePlayer: YouTubePlayer
) : PlayerStateCallback() {
    /**
     * State code 5 has its own video id. Code 2 and any other code share one id.
     */
    override fun onReady() {
        var videoId = "1O43jrwyFI4"
        when (stateCode) {
            2 -> { videoId = "1O43jrwyFI4" }
            5 -> { videoId = "RKfh6vJ8ZSA" }
            else -> { videoId = "1O43jrwyFI4" }
        }

        val player = youTubePlayer as YouTubePlayerWebView
        // A resumed activity loads the video; in any other state it is only cued. Both start at 0
        // on the player's main-thread handler.
        if (Lifecycle.State.RESUMED == activity.lifecycle.currentState)
            player.mainThreadHandler.post(LoadVideoRunnable(player, videoId, 0f))
        else player.mainThreadHandler.post(CueVideoRunnable(player, videoId, 0f))
    }
}
