/*
 * Hosts a YouTube player view bound through VideoPlayerBinding. The caller sets videoId before the
 * fragment is added, and onCreateView inflates the binding. onViewCreated logs analytics,
 * registers the player view on the view lifecycle and attaches a FullScreenPlayerListener that
 * gets the helper, activity, full-screen container and id. On a configuration change, it dismisses
 * any open popup on the default UI controller's overlay.
 */
package youtubeplayer

import playerui.DefaultPlayerUiController
import app.analytics.AnalyticsLogger
import app.blocker.prompts.FullScreenPlayerListener
import app.blocker.prompts.PlayerHelper
import app.ui.binding.VideoPlayerBinding
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import delegates.VideoIdDelegate
import org.syretec.torlelio.R

class YoutubePlayerFragment : Fragment() {

    /**
     * Storage goes through VideoIdDelegate; the public videoId property only forwards to it.
     */
    private var mVideoId: String by VideoIdDelegate()

    /** The YouTube id of the video to play; set before the fragment is added. */
    var videoId: String
        get() = mVideoId
        set(value) {
            mVideoId = value
        }

    /**
     * One PlayerHelper lives for the whole fragment and is shared with each listener attached in
     * onViewCreated.
     */
    private val playerHelper = PlayerHelper()

    /**
     * Assigned in onCreateView. Reading it before then, for example in onConfigurationChanged
     * before the view exists, throws.
     */
    lateinit var bindings: VideoPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        bindings = VideoPlayerBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        AnalyticsLogger.logEvent(
            "Other",
            AnalyticsLogger.buildOpenParams("YoutubePlayerAttachFragment")
        )

        // Without an activity the method stops after the first event, so neither the watch event
        // nor the player listener is registered.
        val baseActivity = activity ?: return
        AnalyticsLogger.logEvent(
            "video_watch_id",
            mapOf("videoId" to mVideoId)
        )

        val lifecycle = viewLifecycleOwner.lifecycle
        val videoId = mVideoId
        // This is null when the activity has no full_screen_view, and the listener receives it as
        // is.
        val mFullScreenHelper = activity?.findViewById<LinearLayout>(R.id.full_screen_view)
        val youTubePlayerView = bindings.playerView
        if (youTubePlayerView != null) {
            // The player view becomes an observer of the view lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            lifecycle.addObserver(youTubePlayerView)
            youTubePlayerView.addYouTubePlayerListener(
                FullScreenPlayerListener(
                    playerHelper,
                    baseActivity,
                    lifecycle,
                    youTubePlayerView,
                    mFullScreenHelper,
                    videoId
                )
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val bindings = bindings
        val youTubePlayerView = bindings.playerView
        if (youTubePlayerView != null) {
            val uiController =
                (youTubePlayerView.playerUIController as DefaultPlayerUiController)
            val mOverlay = uiController.overlay
            if (mOverlay != null) {
                val popupWindow = mOverlay.popupWindow
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
            }
        }
    }
}
