/*
 * When the player reports ready, it wires up two listeners for one video. A VideoCueOnResume goes
 * on the player. A FullScreenCallbacks, built around a new FullScreenHelper for the activity, goes
 * on the view's full-screen manager. Each onReady call adds a fresh pair rather than replacing
 * earlier ones.
 */
package app.blocker.prompts

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView
import playerutils.FullScreenHelper
import youtubeplayer.YouTubePlayer
import youtubeplayer.YouTubePlayerWebView
import playerlisteners.YouTubePlayerListener

class FullScreenPlayerListener(
    private val owner: PlayerOwner,
    private val activity: BaseActivity,
    private val lifecycle: Lifecycle,
    private val playerView: YouTubePlayerView?,
    private val container: LinearLayout?,
    private val videoId: String
) : YouTubePlayerListener {

    override fun onReady(youTubePlayer: YouTubePlayer) {

        // The cue listener is registered on the player cast to YouTubePlayerWebView, so any other
        // player implementation throws ClassCastException here.
        val videoCue = VideoCueOnResume(
            owner = owner,
            lifecycle = lifecycle,
            youTubePlayer = youTubePlayer,
            videoId = this@FullScreenPlayerListener.videoId
        )

        (youTubePlayer as YouTubePlayerWebView).addListener(videoCue)

        val fullScreenHelper = FullScreenHelper(activity)

        // playerView must be non-null by the time onReady runs, or the !! throws.
        playerView!!.fullScreenManager.fullScreenListeners.add(
            FullScreenCallbacks(
                activity = activity,
                fullScreenHelper = fullScreenHelper,
                owner = owner,
                playerView = playerView,
                youTubePlayer = youTubePlayer,
                container = container
            )
        )
    }
}
