/*
 * Reacts to the player view entering and leaving full screen. Entering forces landscape and posts
 * a FullScreenRestoreTask on the main looper to run 1000 ms later. Leaving cancels any such
 * pending task, undoes the helper's full screen, hides the custom action button, shows the
 * container again and forces portrait. The handler belongs to this instance, so the cancel only
 * touches tasks this object posted.
 */
package app.blocker.prompts

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.utils.androidyoutubeplayer.player.YouTubePlayerView
import playerutils.FullScreenHelper
import youtubeplayer.YouTubePlayer
import playerlisteners.FullScreenListener
import playerui.DefaultPlayerUiController

class FullScreenCallbacks(
    private val activity: BaseActivity,
    private val fullScreenHelper: FullScreenHelper,
    private val owner: PlayerOwner,
    private val playerView: YouTubePlayerView?,
    private val youTubePlayer: YouTubePlayer,
    private val container: LinearLayout?
) : FullScreenListener {

    private val handler = Handler(Looper.getMainLooper())

    override fun onExitFullscreen() {
        // Clearing first stops a delayed restore from re-entering full screen when exit comes
        // within that second.
        handler.removeCallbacksAndMessages(null)
        fullScreenHelper.exitFullScreen()

        playerView?.getPlayerUIController()
            ?.let { (it as DefaultPlayerUiController).showCustomAction(false) }

        container?.visibility =
            LinearLayout.VISIBLE

        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onEnterFullscreen() {

        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        handler.postDelayed(
            FullScreenRestoreTask(
                fullScreenHelper,
                owner,
                playerView,
                youTubePlayer,
                container
            ),
            1000
        )
    }
}
