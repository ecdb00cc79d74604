/*
 * When the player asks for its video to be cued, it loads the video if the lifecycle is currently
 * RESUMED and otherwise only cues it, both from 0 seconds.
 */
package app.blocker.prompts

import androidx.lifecycle.Lifecycle
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView
import playerlisteners.PlayerStateCallback

class VideoCueOnResume(
    private val owner: PlayerOwner,
    private val lifecycle: Lifecycle,
    private val youTubePlayer: YouTubePlayer,
    private val videoId: String
) : PlayerStateCallback() {

    override fun onCueVideo() {

        val player = youTubePlayer as YouTubePlayerWebView

        if (lifecycle.currentState ==
            Lifecycle.State.RESUMED
        ) {
            player.loadVideo(videoId, 0f)
        } else {
            player.cueVideo(videoId, 0f)
        }
    }
}
