/*
 * Changes the resize mode; each change also resets playerState.position to 0.
 */
package videoplayer

class ResizeModeController internal constructor(private val playerState: VideoPlayerState) {
    fun setResizeMode(resizeMode: Int) {
        playerState.position = 0L
        playerState.resizeMode.value = ResizeMode(resizeMode)
    }
}
