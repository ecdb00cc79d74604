/*
 * Loads a bundled asset video into the holder's ExoPlayer, prepares it, starts playback as soon as
 * it is ready, and loops that one item.
 */
package app.onboarding.quiz

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import videoplayer.VideoPlayerControls

fun BlockUnlimitedWebsitesVideoAction(
    playerHolder: VideoPlayerControls
) {
    playerHolder.exoPlayer.setMediaItem(
        MediaItem.fromUri("asset:///onboarding_video.mp4")
    )
    playerHolder.exoPlayer.prepare()
    playerHolder.exoPlayer.playWhenReady = true
    playerHolder.exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
}
