/*
 * Controls through which the lifecycle observer and resize controller drive playback: the
 * ExoPlayer, observable playing and resize-mode state, and play or pause.
 */
package videoplayer

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer

interface VideoPlayerControls {
    val exoPlayer: ExoPlayer
    val isPlaying: MutableState<Boolean>
    val resizeMode: MutableState<ResizeMode>
    val resizeModeController: ResizeModeController

    fun play()
    fun pause()
}
