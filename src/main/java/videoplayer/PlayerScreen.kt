/*
 * Renders an ExoPlayer video on a SurfaceView inside a Compose Box. The surface is sized to the
 * video's aspect ratio under the current resize mode, and supplied overlay content is shown while
 * loading or buffering. Taps toggle playback, and double taps switch the resize mode through the
 * controller, which updates the state this layout reads when it recomposes. PlayerScreen also ties
 * play and pause to the host lifecycle through an observer registered in a DisposableEffect.
 */
package videoplayer

import android.os.Build
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlin.math.abs
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

@Composable
private fun PlayerContent(
    modifier: Modifier,
    playerState: VideoPlayerState,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // A single tap toggles play or pause from isPlaying; a double tap returns to FIT
                // only from ZOOM, so FIT and both fixed modes switch to ZOOM.
                detectTapGestures(
                    onDoubleTap = {
                        if (playerState.resizeMode.value.value == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                            playerState.resizeModeController.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                        } else {
                            playerState.resizeModeController.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                        }
                    },
                    onTap = {
                        if (playerState.isPlaying.value) playerState.pause() else playerState.play()
                    }
                )
            }
    ) {

        val videoSize = playerState.videoSize.value
        // Display ratio scales the stored width by the pixel aspect ratio, e.g. 720x480 with pixel
        // ratio 1.185 gives about 1.78; a zero dimension yields 0, which skips all resizing below.
        val intrinsicRatio = if (videoSize.height != 0 && videoSize.width != 0)
            videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        else 0f

        // Read during composition and captured by the layout lambda, so a mode change recomposes
        // and builds a new modifier.
        val resizeMode = playerState.resizeMode.value.value
        // Shrinks the surface's max constraints to the video's aspect ratio according to the resize mode
        val contentScaleModifier = Modifier.layout { measurable, outerConstraints ->
            var constraints = outerConstraints
            var (outputViewWidth, outputViewHeight) = constraints.run { maxWidth to maxHeight }

            if (intrinsicRatio > 0f) {
                // Relative excess width of video over box: a 16:9 video (1.78) in a 1000x1000 box
                // gives 0.78, a 4:3 video in a 16:9 box gives -0.25; within 1% the box is used
                // unchanged.
                val factor = intrinsicRatio / (outputViewWidth.toFloat() / outputViewHeight) - 1
                if (abs(factor) > 0.01f) {
                    when (resizeMode) {
                        // FIT shrinks the side the video would overflow: 16:9 in 1000x1000 becomes
                        // 1000x562.
                        AspectRatioFrameLayout.RESIZE_MODE_FIT -> {
                            if (factor <= 0)
                                outputViewWidth = (outputViewHeight * intrinsicRatio).toInt()
                            else
                                outputViewHeight = (outputViewWidth / intrinsicRatio).toInt()
                        }

                        // ZOOM grows the other side so the box is filled: 16:9 in 1000x1000
                        // becomes 1777x1000, larger than the outer bounds.
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> {
                            if (factor > 0)
                                outputViewWidth = (outputViewHeight * intrinsicRatio).toInt()
                            else
                                outputViewHeight = (outputViewWidth / intrinsicRatio).toInt()
                        }

                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> {
                            outputViewWidth = (outputViewHeight * intrinsicRatio).toInt()
                        }

                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> {
                            outputViewHeight = (outputViewWidth / intrinsicRatio).toInt()
                        }
                    }

                    // Only the maxima change; the incoming minimum constraints are kept.
                    constraints = constraints.copy(
                        maxWidth = outputViewWidth,
                        maxHeight = outputViewHeight
                    )
                }
            }

            val placeable = measurable.measure(constraints)
            // Reports the full outer size and centres by the adjusted maxima, not the placeable's
            // measured size; in the zoom example x is (1000-1777)/2 = -388, cropping equally on
            // both sides.
            layout(outerConstraints.maxWidth, outerConstraints.maxHeight) {
                placeable.placeRelative(
                    x = (outerConstraints.maxWidth - constraints.maxWidth) / 2,
                    y = (outerConstraints.maxHeight - constraints.maxHeight) / 2
                )
            }
        }

        // The factory runs only when the view is created, so the surface is handed to the player
        // once; MATCH_PARENT makes it fill the constraints set by contentScaleModifier.
        AndroidView(
            factory = { context ->
                SurfaceView(context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        playerState.exoPlayer.setVideoSurfaceView(this)
                    }
            },
            modifier = contentScaleModifier
        )
        // The overlay is visible only while isLoading is true or the player is buffering, fading
        // in and out.
        AnimatedVisibility(
            visible = playerState.isLoading.value || playerState.playbackState.value == Player.STATE_BUFFERING,
            enter = fadeIn(), exit = fadeOut()
        ) {
            content()
        }
    }
}

// Up to API 23 playback resumes on ON_RESUME, later on ON_START; it is paused on ON_STOP
private fun getExoPlayerLifecycleObserver(playerState: VideoPlayerControls): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (Build.VERSION.SDK_INT <= 23) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> playerState.play()
                Lifecycle.Event.ON_STOP -> playerState.exoPlayer.pause()
                else -> {}
            }
        } else {
            // ON_PAUSE is ignored, so on newer APIs playback keeps running while the screen is
            // visible but not resumed.
            when (event) {
                Lifecycle.Event.ON_STOP -> playerState.exoPlayer.pause()
                Lifecycle.Event.ON_START -> playerState.play()
                else -> {}
            }
        }
    }

/**
 * controller is the overlay content that PlayerContent shows during loading or buffering.
 */
@Composable
fun PlayerScreen(
    modifier: Modifier = Modifier,
    playerState: VideoPlayerState,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    controller: @Composable () -> Unit
) {

    PlayerContent(modifier, playerState, controller)

    // Keyed on the owner: when it changes, the previous effect is disposed and a fresh observer is
    // added to the new lifecycle.
    DisposableEffect(key1 = lifecycleOwner) {

        val lifecycleObserver = getExoPlayerLifecycleObserver(playerState)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Serves as the effect's dispose result, so it runs when the screen leaves composition or
        // the owner changes.
        LifecycleObserverRemover(lifecycleOwner, lifecycleObserver, playerState)
    }
}
