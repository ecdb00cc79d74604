/*
 * When the player is ready, queues a video cue task for the given source id and registers an
 * orientation callback with the fullscreen helper of the activity's player view.
 */
package app.torlelio.listeners

import playerlisteners.YouTubePlayerListener
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView

class YoutubePlayerInitListener(
    private val activity: ManageSubscriptionFloatingActivity,
    private val sourceId: Int,
) : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        val task = VideoCueTask(sourceId, activity, youTubePlayer)
        val playerWebView = youTubePlayer as YouTubePlayerWebView
        playerWebView.queueTask(task)

        // Without a player view in the binding, no orientation callback is registered.
        activity.binding.playerView?.let {
            it.fullscreenHelper.listeners.add(OrientationCallback(activity, playerWebView))
        }
    }
}
