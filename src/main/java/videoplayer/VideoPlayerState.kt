package videoplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize

/**
 * An ExoPlayer with its playback state mirrored into Compose state, so PlayerScreen recomposes
 * when the video size, loading or playing state changes.
 */
class VideoPlayerState(val player: ExoPlayer) : VideoPlayerControls {
    override val exoPlayer: ExoPlayer get() = player
    override val isPlaying: MutableState<Boolean> = mutableStateOf(player.isPlaying)
    override val resizeMode: MutableState<ResizeMode> =
        mutableStateOf(ResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT))
    override val resizeModeController = ResizeModeController(this)
    val videoSize: MutableState<VideoSize> = mutableStateOf(player.videoSize)
    val isLoading: MutableState<Boolean> = mutableStateOf(player.isLoading)
    val playbackState: MutableState<Int> = mutableStateOf(player.playbackState)

    /** Playback position to return to, reset when the resize mode changes. */
    var position: Long = 0L

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
        }

        override fun onVideoSizeChanged(size: VideoSize) {
            videoSize.value = size
        }

        override fun onIsLoadingChanged(loading: Boolean) {
            isLoading.value = loading
        }

        override fun onPlaybackStateChanged(state: Int) {
            playbackState.value = state
        }
    }

    init {
        player.addListener(listener)
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        position = player.currentPosition
        player.pause()
    }

    /** Runs the caller's setup (media item, looping, ...) against this player. */
    fun initialize(setup: (VideoPlayerControls) -> Unit) {
        setup(this)
    }

    fun release() {
        player.removeListener(listener)
        player.release()
    }
}

/**
 * A player for the current composition; PlayerScreen releases it when it leaves.
 */
@Composable
fun rememberVideoPlayerState(): VideoPlayerState {
    val context = LocalContext.current
    return remember { VideoPlayerState(ExoPlayer.Builder(context).build()) }
}
