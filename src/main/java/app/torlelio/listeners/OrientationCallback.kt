/*
 * Reacts to the player's full-screen toggles on the subscription screen. It forces portrait or
 * landscape, then posts the matching UI runnable one second later: RestoreUiRunnable on exit and
 * ShowFullscreenRunnable on enter.
 */
package app.torlelio.listeners

import android.content.pm.ActivityInfo
import android.os.Handler
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import playerlisteners.FullScreenListener
import youtubeplayer.YouTubePlayer

class OrientationCallback(private val activity: ManageSubscriptionFloatingActivity, private val youTubePlayer: YouTubePlayer): FullScreenListener {
    override fun onExitFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Handler().postDelayed(RestoreUiRunnable(activity), 1000)
    }

    override fun onEnterFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Handler().postDelayed(ShowFullscreenRunnable(activity, youTubePlayer), 1000)
    }
}
